/*
 * Manages source records: single lookup, counted paged search, add, update, delete and a full
 * list. New records get a generated code and a starting number of zero. Rows are converted through
 * two transform overloads. The list overload returns null instead of an empty list, and
 * getAllSource passes that null straight to its caller.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.SysSourceMapper;
import com.crm.manager.dao.repository.SysSourceRepository;
import com.crm.manager.service.SysSourceService;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.source.SysSourceDto;
import com.crm.rely.backend.core.entity.system.source.SysSourceAddEntity;
import com.crm.rely.backend.core.entity.system.source.SysSourceDeleteEntity;
import com.crm.rely.backend.core.entity.system.source.SysSourceSearchPageEntity;
import com.crm.rely.backend.core.entity.system.source.SysSourceUpdateEntity;
import com.crm.rely.backend.core.pojo.table.SysSourceTable;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.util.UUIDUtil;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SysSourceServiceImpl implements SysSourceService {

    /**
     * Repository for id lookups, saves, deletes and the full list.
     */
    @Autowired
    private SysSourceRepository repository;
    /**
     * Mapper for the filtered count and page queries.
     */
    @Autowired
    private SysSourceMapper mapper;

    @Override
    public SysSourceDto searchSingle(Long id) throws ServiceException {
        // A missing id raises system_error, not info_not_found as update does.
        SysSourceTable table = repository.getFirstById(id);
        if (table == null) {
            throw new ServiceException("system_error");
        }
        SysSourceDto dto = transform(table);
        return dto;
    }

    @Override
    public ResultWithPagerDto<SysSourceDto> pageSearchList(SysSourceSearchPageEntity entity) throws ServiceException {
        Integer count = mapper.countList(entity);
        // Page data is built before the checks, so each return carries it.
        PageDto pageDto = PageDto.format(entity, count);
        if (count == null || count <= 0) {
            return ResultWithPagerDto.success(pageDto);
        }
        List<SysSourceTable> tables = mapper.pageList(entity);
        // Stops here so the list transform, which returns null for empty input, is only called
        // with rows.
        if (tables == null || tables.size() <= 0) {
            return ResultWithPagerDto.success(pageDto);
        }
        List<SysSourceDto> dtos = transform(tables);
        return ResultWithPagerDto.success(pageDto, dtos);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void add(SysSourceAddEntity entity) throws ServiceException {
        SysSourceTable table = new SysSourceTable();
        BeanUtils.copyProperties(entity, table);
        // Set after the copy so that same-named properties from the request cannot replace the
        // generated code or the zero number.
        table.setCode(UUIDUtil.getUUID());
        table.setNumber(0);
        repository.save(table);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(SysSourceUpdateEntity entity) throws ServiceException {
        // A missing id fails with info_not_found before any write.
        SysSourceTable table = repository.findFirstById(entity.getId());
        if (null == table) {
            throw ServiceException.exception("info_not_found");
        }
        // Null properties in the request are copied too and overwrite the stored values.
        BeanUtils.copyProperties(entity, table);
        repository.save(table);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(SysSourceDeleteEntity entity) throws ServiceException {
        // Only ids that have a row are deleted; the others are ignored.
        List<SysSourceTable> tables = repository.findAllByIdIn(entity.getIds());
        if (tables == null) {
            throw ServiceException.exception("info_not_found");
        }
        repository.deleteAll(tables);
    }

    @Override
    public List<SysSourceDto> getAllSource() throws ServiceException {
        // Every row with a non-null id; the result is null when there are no rows.
        List<SysSourceTable> tables = repository.getAllByIdIsNotNull();
        return transform(tables);
    }

    private SysSourceDto transform(SysSourceTable table) {
        // A null row maps to null instead of failing.
        if (table == null) {
            return null;
        }
        SysSourceDto dto = new SysSourceDto();
        BeanUtils.copyProperties(table, dto);
        return dto;
    }

    private List<SysSourceDto> transform(List<SysSourceTable> tables) {
        // Null or empty input yields null, not an empty list; otherwise there is one DTO per row,
        // in the same order.
        if (tables != null && tables.size() > 0) {
            List<SysSourceDto> dtos = new ArrayList<>(tables.size());
            for (SysSourceTable table : tables) {
                SysSourceDto dto = transform(table);
                dtos.add(dto);
            }
            return dtos;
        } else {
            return null;
        }
    }
}
