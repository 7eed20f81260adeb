/*
 * Manages marketing extensions together with their per-source links, and stores uploaded files
 * under a fixed sub-path. Reads copy the extension row into a DTO and attach links from the link
 * service. A single record makes one call, while a page makes one batch call whose rows setLinks
 * matches back by extension id. Add and update save the extension row first and then pass the
 * submitted detail list to the link service, which builds the links from that row's id and base
 * link. Each write runs in one transaction that rolls back on any exception, and the link
 * service's writes join it by default propagation.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.MarketExtensionMapper;
import com.crm.manager.dao.repository.MarketExtensionRepository;
import com.crm.manager.service.MarketExtensionLinkService;
import com.crm.manager.service.MarketExtensionService;
import com.crm.manager.service.impl.base.BaseUploadServiceImpl;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.market.extension.MarketExtensionDto;
import com.crm.rely.backend.core.dto.market.extension.link.MarketExtensionLinkDto;
import com.crm.rely.backend.core.entity.market.extension.MarketExtensionAddEntity;
import com.crm.rely.backend.core.entity.market.extension.MarketExtensionDeleteEntity;
import com.crm.rely.backend.core.entity.market.extension.MarketExtensionSearchPageEntity;
import com.crm.rely.backend.core.entity.market.extension.MarketExtensionUpdateEntity;
import com.crm.rely.backend.core.pojo.table.MarketExtensionLinkTable;
import com.crm.rely.backend.core.pojo.table.MarketExtensionTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * 活动推广接口实现
 *
 */

@Service
public class MarketExtensionServiceImpl extends BaseUploadServiceImpl implements MarketExtensionService {
    @Autowired
    private MarketExtensionRepository repository;
    /**
     * Owns the link rows. Every add, update and delete here also calls it, so extension and links
     * change together.
     */
    @Autowired
    private MarketExtensionLinkService linkService;
    @Autowired
    private MarketExtensionMapper mapper;

    @Override
    public MarketExtensionTable getById(Long id) throws ServiceException {
        // Throws instead of returning null, so searchSingle always receives a row.
        MarketExtensionTable table = repository.getFirstById(id);
        if (table == null) {
            throw new ServiceException("activity_not_exist_error");
        }
        return table;
    }

    @Override
    public MarketExtensionDto searchSingle(Long id) throws ServiceException {
        MarketExtensionTable marketExtensionTable = getById(id);
        if (marketExtensionTable == null) {
            throw new ServiceException("system_error");
        }
        MarketExtensionDto marketExtensionDto = new MarketExtensionDto();
        BeanUtils.copyProperties(marketExtensionTable, marketExtensionDto);
        // This is null when the extension has no links, and the DTO then carries null.
        List<MarketExtensionLinkDto> linkDtos = linkService.getByExtensionId(id);
        marketExtensionDto.setLinkDtos(linkDtos);
        return marketExtensionDto;
    }

    /**
     * A zero or null count returns the pager alone. A positive count with an empty page returns
     * the empty page.
     * Links for the whole page are fetched in one query from the collected ids instead of one
     * query per extension.
     */
    @Override
    public ResultWithPagerDto<MarketExtensionDto> pageSearchList(MarketExtensionSearchPageEntity entity) throws ServiceException {
        Integer count = mapper.countList(entity);
        PageDto pageDto = PageDto.format(entity, count);
        if (count != null && count > 0) {
            // The page can be empty despite a positive count, for example when the requested page
            // lies past the last row; only the pager is returned then.
            List<MarketExtensionTable> tables = mapper.pageList(entity);
            if (tables != null && tables.size() > 0) {
                List<MarketExtensionDto> dtos = new ArrayList<MarketExtensionDto>(tables.size());
                List<Long> ids = new ArrayList<Long>(tables.size());
                for (MarketExtensionTable table : tables) {
                    MarketExtensionDto marketExtensionDto = new MarketExtensionDto();
                    BeanUtils.copyProperties(table, marketExtensionDto);
                    dtos.add(marketExtensionDto);
                    // Ids are collected in page order so that one batch query can fetch the links
                    // for the whole page.
                    ids.add(table.getId());
                }
                setLinks(dtos, ids);
                return ResultWithPagerDto.success(pageDto, dtos);
            } else {
                return ResultWithPagerDto.success(pageDto);
            }
        }
        return ResultWithPagerDto.success(pageDto);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void add(MarketExtensionAddEntity entity) throws ServiceException {
        MarketExtensionTable table = new MarketExtensionTable();
        BeanUtils.copyProperties(entity, table);
        // The row is saved before the links, because the link service reads the extension's id and
        // base link from this table object.
        this.repository.save(table);
        linkService.save(entity.getDetail(), table);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(MarketExtensionUpdateEntity entity) throws ServiceException {
        MarketExtensionTable table = this.repository.findFirstById(entity.getId());
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        // Spring's copyProperties also copies nulls, so fields left null on the update entity
        // clear those fields on the row.
        BeanUtils.copyProperties(entity, table);
        this.repository.save(table);
        // The detail list is reconciled against the stored links: matches are updated, missing
        // ones are deleted and new ones are inserted. A null or empty detail list deletes all the
        // links.
        linkService.save(entity.getDetail(), table);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(MarketExtensionDeleteEntity entity) throws ServiceException {
        List<MarketExtensionTable> marketExtensionTables = this.repository.findAllByIdIn(entity.getIds());
        if (marketExtensionTables == null) {
            throw ServiceException.exception("info_not_found");
        }
        this.repository.deleteAll(marketExtensionTables);
        // Links are deleted by the requested ids rather than by the rows that were found.
        linkService.delete(entity.getIds());
    }

    @Override
    public String uploadFile(MultipartFile file) throws Exception {

        // Files from this service are stored under this sub-path.
        String middlePath = "/market/extension";

        String path = this.saveFile(middlePath, file);

        return path;
    }

    /**
     * Matches the batch-loaded link rows to the page's DTOs by extension id. Each DTO takes every
     * row with its id, and those rows are removed from the shared list, so later DTOs scan fewer
     * rows. For example, rows with extension ids [7, 8, 7] give DTO 7 the first and third rows,
     * leaving [8] for DTO 8. A DTO with a null id matches nothing.
     */
    private void setLinks(List<MarketExtensionDto> dtos, List<Long> extensionId) throws ServiceException {

        if (dtos != null && dtos.size() > 0 && extensionId != null && extensionId.size() > 0) {
            List<MarketExtensionLinkTable> tables = linkService.getByExtensionIdIn(extensionId);
            if (tables != null && tables.size() > 0) {
                for (MarketExtensionDto marketExtensionDto : dtos) {
                    List<MarketExtensionLinkDto> linkDtos = new ArrayList<MarketExtensionLinkDto>();
                    // matched links are taken out of the list, so the index only advances on a miss
                    for (int i = 0, size = tables.size(); i < size; ) {
                        MarketExtensionLinkTable marketExtensionLinkTable = tables.get(i);
                        if (marketExtensionDto.getId() != null && marketExtensionDto.getId().equals(marketExtensionLinkTable.getExtensionId())) {
                            MarketExtensionLinkDto dto = new MarketExtensionLinkDto();
                            dto.setId(marketExtensionLinkTable.getId());
                            dto.setLink(marketExtensionLinkTable.getLink());
                            dto.setSourceNameEn(marketExtensionLinkTable.getSourceNameEn());
                            dto.setSourceName(marketExtensionLinkTable.getSourceName());
                            dto.setSourceCode(marketExtensionLinkTable.getSourceCode());
                            dto.setExtensionId(marketExtensionLinkTable.getExtensionId());
                            linkDtos.add(dto);
                            // The bound shrinks along with the list, so the loop ends when every
                            // remaining row has been checked.
                            size--;
                            tables.remove(marketExtensionLinkTable);
                        } else {
                            i++;
                        }
                    }
                    // A DTO with no matching links keeps its linkDtos unset instead of receiving
                    // an empty list.
                    if (linkDtos != null && linkDtos.size() > 0) {
                        marketExtensionDto.setLinkDtos(linkDtos);
                    }

                }
            }

        }
    }


}
