/*
 * Lists roster rows a page at a time and assigns them to an agent, either by explicit ids or one
 * country at a time through a mapper update. selectPageList takes the total from selectCount
 * before it runs the list query, and both read the same search entity. update loads the rows,
 * stamps the agent and the time, and saves them in one transaction.
 * clickAllocationRosterByCountrys turns a request with several countries into one single-country
 * click per country.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.CustomAllocationRosterMapper;
import com.crm.manager.dao.repository.CustomAllocationRosterRepository;
import com.crm.manager.service.CustomAllocationRosterService;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.allocation.roster.CustomAllocationRosterDto;
import com.crm.rely.backend.core.entity.custom.allocation.roster.CustomAllocationRosterClickByCountrysEntity;
import com.crm.rely.backend.core.entity.custom.allocation.roster.CustomAllocationRosterClickEntity;
import com.crm.rely.backend.core.entity.custom.allocation.roster.CustomAllocationRosterSearchEntity;
import com.crm.rely.backend.core.entity.custom.allocation.roster.CustomAllocationRosterUpdateEntity;
import com.crm.rely.backend.core.pojo.table.CustomAllocationRosterTable;
import com.crm.rely.backend.core.pojo.view.CustomAllocationRosterView;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The roster of prospective customs and their allocation to agents.
 */
@Service
public class CustomAllocationRosterServiceImpl implements CustomAllocationRosterService {
    @Autowired
    private CustomAllocationRosterMapper mapper;
    @Autowired
    private CustomAllocationRosterRepository repository;

    @Override
    public ResultWithPagerDto<CustomAllocationRosterDto> selectPageList(CustomAllocationRosterSearchEntity entity) throws ServiceException {
        // The count comes first because PageDto.format needs the total to build the pager; the
        // list query then runs whatever that total is.
        PageDto page = PageDto.format(entity, selectCount(entity));
        List<CustomAllocationRosterDto> dtos = new ArrayList<>();
        for (CustomAllocationRosterView view : mapper.selectList(entity)) {
            CustomAllocationRosterDto dto = new CustomAllocationRosterDto();
            // copyProperties matches properties by name and type, so view fields the DTO lacks are
            // dropped and DTO fields the view lacks stay unset.
            BeanUtils.copyProperties(view, dto);
            dtos.add(dto);
        }
        return ResultWithPagerDto.success(page, dtos);
    }

    @Override
    public int selectCount(CustomAllocationRosterSearchEntity entity) {
        return mapper.selectCount(entity);
    }

    /**
     * Gives the rows to the agent.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(CustomAllocationRosterUpdateEntity entity) throws ServiceException {
        // Ids without a row are skipped silently and only a call that matches no row at all fails;
        // for example, ids [1, 2, 99] with rows 1 and 2 assigns those two.
        List<CustomAllocationRosterTable> tables = repository.findAllByIdIn(entity.getIds());
        if (tables.isEmpty()) {
            throw ServiceException.exception("info_not_found");
        }
        for (CustomAllocationRosterTable table : tables) {
            table.setAllocationAgentId(entity.getAllocationAgentId());
            // Each row gets its own new Date(), so the rows of one call can differ by
            // milliseconds.
            table.setAllocationTime(new Date());
        }
        // Runs inside the method's transaction, so an exception here rolls back the whole batch.
        repository.saveAll(tables);
    }

    /**
     * Gives the unallocated rows of the click's country to the agent of its ibNo.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void clickAllocationRoster(CustomAllocationRosterClickEntity clickData) {
        mapper.clickAllocationRoster(clickData);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void clickAllocationRosterByCountrys(CustomAllocationRosterClickByCountrysEntity clickData) {
        // Each country becomes its own click that carries the shared ibNo, and all of them run in
        // this method's single transaction, so an exception on a later country also rolls back the
        // earlier ones.
        for (String country : clickData.getCountrys()) {
            CustomAllocationRosterClickEntity click = new CustomAllocationRosterClickEntity();
            click.setCountry(country);
            click.setIbNo(clickData.getIbNo());
            clickAllocationRoster(click);
        }
    }
}
