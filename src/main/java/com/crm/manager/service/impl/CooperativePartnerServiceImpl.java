/*
 * Gives each of the three partner kinds its own public methods, but all of them delegate to one
 * set of helpers that work on CooperativePartnerTable rows. Because the helpers take the agent
 * entity types, the subset and us entities must be subtypes of them to compile. Single-row reads
 * and all writes go through the repository, while counts and page lists go through the mapper.
 * Data moves between entities, rows and DTOs only by BeanUtils.copyProperties, so a property is
 * carried across exactly when both sides have it under the same name.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.CooperativePartnerMapper;
import com.crm.manager.dao.repository.CooperativePartnerRepository;
import com.crm.manager.service.CooperativePartnerService;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.cooperative.partner.agent.CooperativePartnerAgentDto;
import com.crm.rely.backend.core.dto.cooperative.partner.subset.CooperativePartnerSubsetDto;
import com.crm.rely.backend.core.dto.cooperative.partner.us.CooperativePartnerUsDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.cooperative.partner.agent.CooperativePartnerAgentAddEntity;
import com.crm.rely.backend.core.entity.cooperative.partner.agent.CooperativePartnerAgentApproveEntity;
import com.crm.rely.backend.core.entity.cooperative.partner.agent.CooperativePartnerAgentDeleteEntity;
import com.crm.rely.backend.core.entity.cooperative.partner.agent.CooperativePartnerAgentSearchEntity;
import com.crm.rely.backend.core.entity.cooperative.partner.agent.CooperativePartnerAgentUpdateEntity;
import com.crm.rely.backend.core.entity.cooperative.partner.subset.CooperativePartnerSubsetAddEntity;
import com.crm.rely.backend.core.entity.cooperative.partner.subset.CooperativePartnerSubsetApproveEntity;
import com.crm.rely.backend.core.entity.cooperative.partner.subset.CooperativePartnerSubsetDeleteEntity;
import com.crm.rely.backend.core.entity.cooperative.partner.subset.CooperativePartnerSubsetSearchEntity;
import com.crm.rely.backend.core.entity.cooperative.partner.subset.CooperativePartnerSubsetUpdateEntity;
import com.crm.rely.backend.core.entity.cooperative.partner.us.CooperativePartnerUsAddEntity;
import com.crm.rely.backend.core.entity.cooperative.partner.us.CooperativePartnerUsApproveEntity;
import com.crm.rely.backend.core.entity.cooperative.partner.us.CooperativePartnerUsDeleteEntity;
import com.crm.rely.backend.core.entity.cooperative.partner.us.CooperativePartnerUsSearchEntity;
import com.crm.rely.backend.core.entity.cooperative.partner.us.CooperativePartnerUsUpdateEntity;
import com.crm.rely.backend.core.pojo.table.CooperativePartnerTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Supplier;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Cooperative partners of three kinds in one table, told apart by type: 1 agent, 2 subset, 3 us.
 * A new partner waits for approval (status 0) until approved (1) or refused (2).
 */
@Service
public class CooperativePartnerServiceImpl implements CooperativePartnerService {
    /**
     * Used for loading by id, saving and deleting rows.
     */
    @Autowired
    private CooperativePartnerRepository repository;
    /**
     * Used only for the counts and page queries of the three search lists.
     */
    @Autowired
    private CooperativePartnerMapper mapper;

    @Override
    public void addAgent(CooperativePartnerAgentAddEntity addEntity) throws ServiceException {
        // The kind of the new row comes only from what copyProperties takes from the entity, since
        // add sets nothing else but the status.
        add(addEntity);
    }

    @Override
    public void updateAgent(CooperativePartnerAgentUpdateEntity updateEntity) throws ServiceException {
        update(updateEntity);
    }

    @Override
    public void deleteAgent(CooperativePartnerAgentDeleteEntity deleteEntity) throws ServiceException {
        delete(deleteEntity);
    }

    @Override
    public void approveAgent(CooperativePartnerAgentApproveEntity approveEntity) throws ServiceException {
        approve(approveEntity);
    }

    @Override
    public ResultWithPagerDto<CooperativePartnerAgentDto> searchAgentPageList(CooperativePartnerAgentSearchEntity searchEntity) {
        // The count query runs before page is entered. The row query is wrapped in a supplier, so
        // it runs only when that count is positive.
        return page(searchEntity, mapper.countAgentList(searchEntity), () -> mapper.pageAgentList(searchEntity), CooperativePartnerAgentDto::new);
    }

    @Override
    public CooperativePartnerAgentDto searchAgentSingle(SingleLongEntity searchEntity) throws ServiceException {
        // The row is looked up by id alone, through the same helper the subset and us searches
        // use.
        return single(searchEntity, new CooperativePartnerAgentDto());
    }

    @Override
    public void addSubset(CooperativePartnerSubsetAddEntity addEntity) throws ServiceException {
        add(addEntity);
    }

    @Override
    public void updateSubset(CooperativePartnerSubsetUpdateEntity updateEntity) throws ServiceException {
        update(updateEntity);
    }

    @Override
    public void deleteSubset(CooperativePartnerSubsetDeleteEntity deleteEntity) throws ServiceException {
        delete(deleteEntity);
    }

    @Override
    public void approveSubset(CooperativePartnerSubsetApproveEntity approveEntity) throws ServiceException {
        approve(approveEntity);
    }

    @Override
    public ResultWithPagerDto<CooperativePartnerSubsetDto> searchSubsetPageList(CooperativePartnerSubsetSearchEntity searchEntity) {
        return page(searchEntity, mapper.countSubsetList(searchEntity), () -> mapper.pageSubsetList(searchEntity), CooperativePartnerSubsetDto::new);
    }

    @Override
    public CooperativePartnerSubsetDto searchSubsetSingle(SingleLongEntity searchEntity) throws ServiceException {
        return single(searchEntity, new CooperativePartnerSubsetDto());
    }

    @Override
    public void addUs(CooperativePartnerUsAddEntity addEntity) throws ServiceException {
        add(addEntity);
    }

    @Override
    public void updateUs(CooperativePartnerUsUpdateEntity updateEntity) throws ServiceException {
        update(updateEntity);
    }

    @Override
    public void deleteUs(CooperativePartnerUsDeleteEntity deleteEntity) throws ServiceException {
        delete(deleteEntity);
    }

    @Override
    public void approveUs(CooperativePartnerUsApproveEntity approveEntity) throws ServiceException {
        approve(approveEntity);
    }

    @Override
    public ResultWithPagerDto<CooperativePartnerUsDto> searchUsPageList(CooperativePartnerUsSearchEntity searchEntity) {
        return page(searchEntity, mapper.countUsList(searchEntity), () -> mapper.pageUsList(searchEntity), CooperativePartnerUsDto::new);
    }

    @Override
    public CooperativePartnerUsDto searchUsSingle(SingleLongEntity searchEntity) throws ServiceException {
        return single(searchEntity, new CooperativePartnerUsDto());
    }

    @Transactional(rollbackFor = Exception.class)
    public void add(CooperativePartnerAgentAddEntity entity) {
        CooperativePartnerTable table = new CooperativePartnerTable();
        // Every same-named property of the entity is copied, including id and status if the entity
        // has them.
        BeanUtils.copyProperties(entity, table);
        // Set after the copy, so whatever status the entity carried is replaced and a new row
        // always starts waiting for approval.
        table.setStatus(0);
        repository.save(table);
    }

    @Transactional(rollbackFor = Exception.class)
    public void update(CooperativePartnerAgentUpdateEntity entity) throws ServiceException {
        // Throws info_not_found before anything is copied, so an unknown id changes nothing.
        CooperativePartnerTable table = find(entity.getId());
        // copyProperties also copies null values, so a field left null in the update entity clears
        // the stored value.
        BeanUtils.copyProperties(entity, table);
        repository.save(table);
    }

    @Transactional(rollbackFor = Exception.class)
    public void delete(CooperativePartnerAgentDeleteEntity entity) throws ServiceException {
        // Ids with no row are skipped without error. Only when none of the ids match, for example
        // for an empty id list, is info_not_found thrown.
        List<CooperativePartnerTable> tables = repository.findAllByIdIn(entity.getIds());
        if (tables.isEmpty()) {
            throw ServiceException.exception("info_not_found");
        }
        repository.deleteAll(tables);
    }

    @Transactional(rollbackFor = Exception.class)
    public void approve(CooperativePartnerAgentApproveEntity entity) throws ServiceException {
        CooperativePartnerTable table = find(entity.getId());
        // Approval touches only these four fields and leaves the rest of the row as it was.
        table.setStatus(entity.getStatus());
        table.setApproveRemark(entity.getApproveRemark());
        // The approver recorded is the entity's modifyUser, and the time is the server clock at
        // the moment of the call.
        table.setApproveUser(entity.getModifyUser());
        table.setApproveTime(new Date());
        repository.save(table);
    }

    /**
     * Shared by update and approve, so both fail the same way on a missing id.
     */
    private CooperativePartnerTable find(Long id) throws ServiceException {
        CooperativePartnerTable table = repository.findFirstById(id);
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        return table;
    }

    private <T> T single(SingleLongEntity entity, T dto) throws ServiceException {
        // This read uses getFirstById, while find uses findFirstById, and turns a missing row into
        // info_not_found as well.
        CooperativePartnerTable table = repository.getFirstById(entity.getId());
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        BeanUtils.copyProperties(table, dto);
        return dto;
    }

    private <T> ResultWithPagerDto<T> page(CooperativePartnerAgentSearchEntity entity, Integer count,
                                           Supplier<List<CooperativePartnerTable>> rows, Supplier<T> newDto) {
        // The page info is built from the search and count before the empty check, so even an
        // empty result reports where the page stands.
        PageDto pageDto = PageDto.format(entity, count);
        // A null or zero count returns data as null rather than an empty list, and the row query
        // is never run.
        if (count == null || count == 0) {
            return ResultWithPagerDto.success(pageDto);
        }
        List<T> dtos = new ArrayList<>();
        for (CooperativePartnerTable table : rows.get()) {
            // A new DTO is made for each row; reusing one instance would fill the list with a
            // single object holding the last row.
            T dto = newDto.get();
            BeanUtils.copyProperties(table, dto);
            dtos.add(dto);
        }
        return ResultWithPagerDto.success(pageDto, dtos);
    }
}
