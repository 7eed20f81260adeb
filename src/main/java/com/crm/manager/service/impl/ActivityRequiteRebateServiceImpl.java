/*
 * Provides create, update, delete and search for activity rebate records. The repository handles
 * writes and lookups by id, and the mapper handles the paged count and page query. add and update
 * reject a request only when both ibNo and rebate are null. Every table row returned to a caller
 * is turned into a DTO by transformSearchListDto through a property copy.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.ActivityRequiteRebateMapper;
import com.crm.manager.dao.repository.ActivityRequiteRebateRepository;
import com.crm.manager.service.ActivityRequiteRebateService;
import com.crm.rely.backend.core.dto.activity.requite.ActivityRequiteRebateDto;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.entity.activity.requite.ActivityRequiteRebateAddEntity;
import com.crm.rely.backend.core.entity.activity.requite.ActivityRequiteRebateDeleteEntitys;
import com.crm.rely.backend.core.entity.activity.requite.ActivityRequiteRebateSearchEntity;
import com.crm.rely.backend.core.entity.activity.requite.ActivityRequiteRebateUpdateEntity;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.pojo.table.ActivityRequiteRebateTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ActivityRequiteRebateServiceImpl implements ActivityRequiteRebateService {

    @Autowired
    private ActivityRequiteRebateRepository repository;
    @Resource
    private ActivityRequiteRebateMapper mapper;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void add(ActivityRequiteRebateAddEntity entity) throws ServiceException {
        // The request is rejected only when both fields are missing. Either one on its own is
        // enough to pass.
        if (entity.getIbNo() == null && entity.getRebate() == null) {
            throw ServiceException.exception("parameter_error");
        }
        ActivityRequiteRebateTable table = new ActivityRequiteRebateTable();
        BeanUtils.copyProperties(entity, table);

        repository.save(table);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(ActivityRequiteRebateDeleteEntitys entity) throws ServiceException {

        // Only a null result is rejected. Ids with no matching row are simply absent from the
        // list, and an empty list passes and deletes nothing.
        List<ActivityRequiteRebateTable> tables = repository.findAllByIdIn(entity.getIds());
        if (tables == null) {
            throw ServiceException.exception("info_not_found");
        }
        repository.deleteAll(tables);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(ActivityRequiteRebateUpdateEntity entity) throws ServiceException {
        if (entity.getIbNo() == null && entity.getRebate() == null ) {
            throw ServiceException.exception("parameter_error");
        }
        // Update loads the existing row first, so an unknown id fails with info_not_found instead
        // of inserting a new row.
        ActivityRequiteRebateTable table = repository.findFirstById(entity.getId());
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        // copyProperties also copies null fields and the id. A request that leaves rebate null
        // therefore clears the stored rebate.
        BeanUtils.copyProperties(entity, table);

        repository.save(table);
    }

    @Override
    public ResultWithPagerDto<ActivityRequiteRebateDto> searchPageList(ActivityRequiteRebateSearchEntity entity) throws ServiceException {
        Integer count = mapper.countList(entity);
        // The page info is built from the paging fields of the search entity together with the
        // total count, before the page query runs.
        PageDto pageDto = PageDto.format(entity, count);

        // A null or non-positive count returns the empty page without running the page query.
        if (count == null || count <= 0) {
            return ResultWithPagerDto.success(pageDto);
        }

        List<ActivityRequiteRebateTable> tables = mapper.pageList(entity);

        // A positive count with no rows on the page returns the empty page.
        if (tables == null || tables.size() <= 0) {
            return ResultWithPagerDto.success(pageDto);
        }

        // The list is sized to the page's row count because exactly one DTO is added per row.
        List<ActivityRequiteRebateDto> sysActivityRebateListDtos = new ArrayList<>(tables.size());
        ActivityRequiteRebateDto sysActivityRebateListDto;

        for (ActivityRequiteRebateTable sysActivityRebateTable : tables) {
            sysActivityRebateListDto = transformSearchListDto(sysActivityRebateTable);
            sysActivityRebateListDtos.add(sysActivityRebateListDto);
        }
        return ResultWithPagerDto.success(pageDto, sysActivityRebateListDtos);
    }

    @Override
    public ActivityRequiteRebateDto searchSingle(SingleLongEntity entity) throws ServiceException {
        // searchSingle uses getFirstById while update uses findFirstById. Both results are checked
        // for null.
        ActivityRequiteRebateTable table = repository.getFirstById(entity.getId());
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        return transformSearchListDto(table);
    }

    private ActivityRequiteRebateDto transformSearchListDto(ActivityRequiteRebateTable sysActivityRebateTable) {
        ActivityRequiteRebateDto sysActivityRebateDto = new ActivityRequiteRebateDto();
        BeanUtils.copyProperties(sysActivityRebateTable, sysActivityRebateDto);

        return sysActivityRebateDto;
    }
}
