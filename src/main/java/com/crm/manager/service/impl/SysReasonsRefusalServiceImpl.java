/*
 * Stores refusal reasons and serves them as search DTOs in three shapes: a page, a map keyed by
 * id, and a list for given ids. Add saves any request without a uniqueness check. Delete and
 * update fail with info_not_found when nothing matches. Paged search asks the mapper for a count
 * before loading the page. Writes run in transactions that roll back on any exception.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.SysReasonsRefusalMapper;
import com.crm.manager.dao.repository.SysReasonsRefusalRepository;
import com.crm.manager.service.SysReasonsRefusalService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.reasons.refusal.SysReasonsRefusalSearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.reasons.refusal.SysReasonsRefusalAddEntity;
import com.crm.rely.backend.core.entity.system.reasons.refusal.SysReasonsRefusalDeleteEntity;
import com.crm.rely.backend.core.entity.system.reasons.refusal.SysReasonsRefusalSearchEntity;
import com.crm.rely.backend.core.entity.system.reasons.refusal.SysReasonsRefusalSearchPageEntity;
import com.crm.rely.backend.core.entity.system.reasons.refusal.SysReasonsRefusalUpdateEntity;
import com.crm.rely.backend.core.pojo.table.SysReasonsRefusalTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * No method here checks reasons for duplicates, and rows are told apart only by id.
 */
@Service
public class SysReasonsRefusalServiceImpl implements SysReasonsRefusalService {
    @Autowired
    private SysReasonsRefusalRepository repository;
    @Autowired
    private SysReasonsRefusalMapper mapper;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void add(SysReasonsRefusalAddEntity addEntity) throws ServiceException {
        // Each request becomes a new row, with properties copied by name and no lookup first.
        SysReasonsRefusalTable table = new SysReasonsRefusalTable();
        BeanUtils.copyProperties(addEntity, table);
        repository.save(table);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(SysReasonsRefusalDeleteEntity deleteEntity) throws ServiceException {
        // The rows that exist among the ids are deleted. Only when none exist is info_not_found
        // thrown.
        List<SysReasonsRefusalTable> tables = repository.findAllByIdIn(deleteEntity.getIds());
        if (tables == null || tables.isEmpty()) {
            throw ServiceException.exception("info_not_found");
        }
        repository.deleteAll(tables);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(SysReasonsRefusalUpdateEntity updateEntity) throws ServiceException {
        // The row must exist before its properties are overwritten with the request's.
        SysReasonsRefusalTable table = repository.findFirstById(updateEntity.getId());
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        BeanUtils.copyProperties(updateEntity, table);
        repository.save(table);
    }

    @Override
    public ResultWithPagerDto<SysReasonsRefusalSearchDto> searchPageList(SysReasonsRefusalSearchPageEntity searchEntity)
            throws ServiceException {
        // The count decides whether the page query runs at all. A zero or null count returns the
        // pager alone.
        Integer count = mapper.countList(searchEntity);
        PageDto pageDto = PageDto.format(searchEntity, count);
        if (count == null || count <= 0) {
            return ResultWithPagerDto.success(pageDto);
        }
        List<SysReasonsRefusalSearchDto> dtos = new ArrayList<>();
        // The mapper's searchPageList returns the rows of the requested page, using the same
        // filters as the count.
        for (SysReasonsRefusalTable table : mapper.searchPageList(searchEntity)) {
            dtos.add(transform(table));
        }
        return ResultWithPagerDto.success(pageDto, dtos);
    }

    @Override
    public SysReasonsRefusalSearchDto searchSingle(SingleLongEntity singleLongEntity) throws ServiceException {
        // getFirstById gives null for an unknown id, and that becomes info_not_found.
        SysReasonsRefusalTable table = repository.getFirstById(singleLongEntity.getId());
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        return transform(table);
    }

    /**
     * The reasons keyed by id, in display order, as the client side looks them up.
     */
    @Override
    public BaseResultDto<Map<String, SysReasonsRefusalSearchDto>> searchList(SysReasonsRefusalSearchEntity searchEntity) throws ServiceException {
        // LinkedHashMap keeps the mapper's row order as the map's iteration order, which a HashMap
        // would not. Keys are ids as strings, so id 12 is stored under "12".
        Map<String, SysReasonsRefusalSearchDto> map = new LinkedHashMap<>();
        for (SysReasonsRefusalTable table : mapper.searchList(searchEntity)) {
            // put replaces an earlier entry with the same key, so each id appears once in the map.
            map.put(String.valueOf(table.getId()), transform(table));
        }
        return BaseResultDto.success(map);
    }

    @Override
    public List<SysReasonsRefusalSearchDto> searchList(List<Long> ids) throws ServiceException {
        List<SysReasonsRefusalSearchDto> dtos = new ArrayList<>();
        // Returns the rows that exist for those ids, in the order the repository gives them.
        // Unknown ids are left out and raise no error.
        for (SysReasonsRefusalTable table : repository.findAllByIdIn(ids)) {
            dtos.add(transform(table));
        }
        return dtos;
    }

    /**
     * Shared row-to-DTO copy used by the page, map, list and single reads.
     */
    private SysReasonsRefusalSearchDto transform(SysReasonsRefusalTable table) {
        SysReasonsRefusalSearchDto dto = new SysReasonsRefusalSearchDto();
        BeanUtils.copyProperties(table, dto);
        return dto;
    }
}
