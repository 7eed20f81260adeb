/*
 * Manages login type rows, allowing only one row for each pair of commission point and hide value.
 * Add and update look that pair up through the repository and reject a clash. Delete removes the
 * existing rows among a list of ids. Reads copy rows into list DTOs. Paged search counts through
 * the mapper first and fetches rows only when the count is positive. Writes run in transactions
 * that roll back on any exception.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.SysLoginTypeMapper;
import com.crm.manager.dao.repository.SysLoginTypeRepository;
import com.crm.manager.service.SysLoginTypeService;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.logintype.SysLoginTypeListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.logintype.SysLoginTypeAddEntity;
import com.crm.rely.backend.core.entity.system.logintype.SysLoginTypeDeleteEntitys;
import com.crm.rely.backend.core.entity.system.logintype.SysLoginTypeSearchEntity;
import com.crm.rely.backend.core.entity.system.logintype.SysLoginTypeUpdateEntity;
import com.crm.rely.backend.core.pojo.table.SysLoginTypeTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Login types; one row per commission point and hide setting (the repository looks them up by that pair).
 */
@Service
public class SysLoginTypeServiceImpl implements SysLoginTypeService {
    @Autowired
    private SysLoginTypeRepository repository;
    @Autowired
    private SysLoginTypeMapper mapper;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void add(SysLoginTypeAddEntity entity) throws ServiceException {
        // Any row found for the pair means the pair is taken, so the add is refused with
        // record_exists.
        if (repository.findByComPointAndHide(entity.getComPoint(), entity.getHide()) != null) {
            throw ServiceException.exception("record_exists");
        }
        SysLoginTypeTable table = new SysLoginTypeTable();
        BeanUtils.copyProperties(entity, table);
        repository.save(table);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(SysLoginTypeDeleteEntitys entity) throws ServiceException {
        // Ids with no row are skipped. Only a list with no matches at all fails with
        // info_not_found.
        List<SysLoginTypeTable> tables = repository.findAllByIdIn(entity.getIds());
        if (tables == null || tables.isEmpty()) {
            throw ServiceException.exception("info_not_found");
        }
        repository.deleteAll(tables);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(SysLoginTypeUpdateEntity entity) throws ServiceException {
        SysLoginTypeTable same = repository.findByComPointAndHide(entity.getComPoint(), entity.getHide());
        // A match with the same id is the row being updated, so keeping its own pair passes.
        // Example: row 5 holding (P, 0) may save (P, 0) again, but an update of row 5 to (P, 1)
        // fails if row 7 already holds (P, 1). Objects.equals also copes with a null id.
        if (same != null && !Objects.equals(same.getId(), entity.getId())) {
            throw ServiceException.exception("record_exists");
        }
        // The duplicate check runs before this existence check. An unknown id whose pair is
        // already taken therefore reports record_exists, not info_not_found.
        SysLoginTypeTable table = repository.findFirstById(entity.getId());
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        // Copies the request onto the loaded row so the save updates that row in place.
        BeanUtils.copyProperties(entity, table);
        repository.save(table);
    }

    @Override
    public ResultWithPagerDto<SysLoginTypeListDto> searchPageList(SysLoginTypeSearchEntity entity) throws ServiceException {
        // A null or non-positive count returns the pager without querying the page rows.
        Integer count = mapper.countList(entity);
        PageDto pageDto = PageDto.format(entity, count);
        if (count == null || count <= 0) {
            return ResultWithPagerDto.success(pageDto);
        }
        List<SysLoginTypeListDto> dtos = new ArrayList<>();
        for (SysLoginTypeTable table : mapper.pageList(entity)) {
            dtos.add(transform(table));
        }
        return ResultWithPagerDto.success(pageDto, dtos);
    }

    @Override
    public SysLoginTypeListDto searchSingle(SingleLongEntity entity) throws ServiceException {
        // An unknown id is an error here, never a null DTO.
        SysLoginTypeTable table = repository.getFirstById(entity.getId());
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        return transform(table);
    }

    /**
     * Copies same-named properties. Fields that only the DTO has stay unset.
     */
    private SysLoginTypeListDto transform(SysLoginTypeTable table) {
        SysLoginTypeListDto dto = new SysLoginTypeListDto();
        BeanUtils.copyProperties(table, dto);
        return dto;
    }
}
