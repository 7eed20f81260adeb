/*
 * Creates, reads, updates and deletes agent link records, runs paged searches over them, and
 * stores uploaded files under a fixed sub-path through the inherited saveFile. Lookups by id go
 * through the repository and throw when no row exists. A paged search counts through the mapper
 * and then reuses searchList for the rows, which copies each row into a DTO by matching property
 * names. Add, update and delete each run in a transaction that rolls back on any exception.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.MarketAgentLinkMapper;
import com.crm.manager.dao.repository.MarketAgentLinkRepository;
import com.crm.manager.service.MarketAgentLinkService;
import com.crm.manager.service.impl.base.BaseUploadServiceImpl;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.market.agnet.link.MarketAgentLinkDto;
import com.crm.rely.backend.core.entity.market.agent.link.MarketAgentLinkAddEntity;
import com.crm.rely.backend.core.entity.market.agent.link.MarketAgentLinkDeleteEntity;
import com.crm.rely.backend.core.entity.market.agent.link.MarketAgentLinkSearchPageEntity;
import com.crm.rely.backend.core.entity.market.agent.link.MarketAgentLinkUpdateEntity;
import com.crm.rely.backend.core.pojo.table.MarketAgentLinkTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * 代理链接service实现
 *
 */

@Service
public class MarketAgentLinkServiceImpl extends BaseUploadServiceImpl implements MarketAgentLinkService {
    /**
     * Used for id lookups, saves and deletes.
     */
    @Autowired
    private MarketAgentLinkRepository repository;
    /**
     * Used for the paged search's count and page queries.
     */
    @Autowired
    private MarketAgentLinkMapper mapper;

    @Override
    public MarketAgentLinkTable getById(Long id) throws ServiceException {
        // Throws instead of returning null, so a caller always receives a row or an exception.
        MarketAgentLinkTable table = repository.getFirstById(id);
        if (table == null) {
            throw new ServiceException("activity_not_exist_error");
        }
        return table;
    }

    @Override
    public MarketAgentLinkDto searchSingle(Long id) throws ServiceException {
        MarketAgentLinkTable marketAgentLinkTable = getById(id);
        if (marketAgentLinkTable == null) {
            throw new ServiceException("system_error");
        }
        MarketAgentLinkDto marketAgentLinkDto = new MarketAgentLinkDto();
        BeanUtils.copyProperties(marketAgentLinkTable, marketAgentLinkDto);
        return marketAgentLinkDto;
    }

    /**
     * A zero or null count returns the pager alone. A positive count followed by an empty page
     * returns the empty page.
     */
    @Override
    public ResultWithPagerDto<MarketAgentLinkDto> pageSearchList(MarketAgentLinkSearchPageEntity entity) throws ServiceException {
        Integer count = mapper.countList(entity);
        PageDto pageDto = PageDto.format(entity, count);
        // Rows are fetched only after a positive count. The page can still come back empty, for
        // example when the requested page lies past the last row.
        if (count != null && count > 0) {
            List<MarketAgentLinkDto> dtos = this.searchList(entity);
            if (dtos != null && dtos.size() > 0) {
                return ResultWithPagerDto.success(pageDto, dtos);
            } else {
                return ResultWithPagerDto.success(pageDto);
            }
        }
        return ResultWithPagerDto.success(pageDto);
    }


    @Override
    public List<MarketAgentLinkDto> searchList(MarketAgentLinkSearchPageEntity entity) throws ServiceException {
        // Returns null rather than an empty list when the page query finds nothing, which is why
        // pageSearchList checks for both.
        List<MarketAgentLinkTable> tables = mapper.pageList(entity);
        if (tables != null && tables.size() > 0) {
            List<MarketAgentLinkDto> dtos = new ArrayList<MarketAgentLinkDto>(tables.size());
            for (MarketAgentLinkTable table : tables) {
                MarketAgentLinkDto marketAgentLinkDto = new MarketAgentLinkDto();
                BeanUtils.copyProperties(table, marketAgentLinkDto);
                dtos.add(marketAgentLinkDto);
            }
            return dtos;
        }
        return null;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void add(MarketAgentLinkAddEntity entity) throws ServiceException {
        MarketAgentLinkTable table = new MarketAgentLinkTable();
        // The new row takes every same-named property from the add entity, and nothing else is set
        // here.
        BeanUtils.copyProperties(entity, table);
        this.repository.save(table);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(MarketAgentLinkUpdateEntity entity) throws ServiceException {
        // The existing row is loaded first so that only a known id is updated. Spring's
        // copyProperties also copies null values, so a field left null on the update entity clears
        // that field on the row.
        MarketAgentLinkTable table = this.repository.findFirstById(entity.getId());
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        BeanUtils.copyProperties(entity, table);
        this.repository.save(table);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(MarketAgentLinkDeleteEntity entity) throws ServiceException {
        // The result holds only the ids that have rows, so only existing rows are removed.
        List<MarketAgentLinkTable> marketAgentLinkTables = this.repository.findAllByIdIn(entity.getIds());
        if (marketAgentLinkTables == null) {
            throw ServiceException.exception("info_not_found");
        }
        this.repository.deleteAll(marketAgentLinkTables);
    }

    @Override
    public String uploadFile(MultipartFile file) throws Exception {

        // Files from this service are stored under this sub-path, and the method returns whatever
        // path saveFile reports.
        String middlePath = "/market/agent/link";

        String path = this.saveFile(middlePath, file);

        return path;
    }


}
