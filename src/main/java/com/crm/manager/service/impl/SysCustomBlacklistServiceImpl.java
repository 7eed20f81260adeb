/*
 * Maintains custom blacklist records through add, update, delete, paged search and single lookup.
 * Writes run through the repository in transactions that roll back on any exception. The paged
 * search asks the mapper for a total before it fetches a page, and rows become DTOs by a plain
 * property copy. Add and update make no uniqueness check, so duplicate entries are accepted.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.SysCustomBlacklistMapper;
import com.crm.manager.dao.repository.SysCustomBlacklistRepository;
import com.crm.manager.service.SysCustomBlacklistService;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.blacklist.SysCustomBlacklistDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.blacklist.SysCustomBlacklistAddEntity;
import com.crm.rely.backend.core.entity.system.blacklist.SysCustomBlacklistDeleteEntitys;
import com.crm.rely.backend.core.entity.system.blacklist.SysCustomBlacklistSearchListEntity;
import com.crm.rely.backend.core.entity.system.blacklist.SysCustomBlacklistUpdateEntity;
import com.crm.rely.backend.core.pojo.table.SysCustomBlacklistTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SysCustomBlacklistServiceImpl implements SysCustomBlacklistService {

    /**
     * Used for id lookups, inserts, saves and deletes.
     */
    @Autowired
    private SysCustomBlacklistRepository repository;

    /**
     * Used for the filtered count and page queries.
     */
    @Autowired
    private SysCustomBlacklistMapper mapper;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void add(SysCustomBlacklistAddEntity entity) throws ServiceException {
        // The new row takes every matching property of the request; no field is checked or
        // defaulted here, so values are stored as given.
        SysCustomBlacklistTable table = new SysCustomBlacklistTable();
        BeanUtils.copyProperties(entity, table);
        repository.save(table);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(SysCustomBlacklistUpdateEntity entity) throws ServiceException {
        // Loads the row to edit so that an unknown id fails with info_not_found before any write.
        SysCustomBlacklistTable table = repository.findFirstById(entity.getId());
        if (null == table) {
            throw ServiceException.exception("info_not_found");
        }
        // Null properties in the request are copied too and replace the stored values.
        BeanUtils.copyProperties(entity, table);
        repository.save(table);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(SysCustomBlacklistDeleteEntitys entitys) throws ServiceException {
        // Ids without a matching row are left out of the result, and only the rows found are
        // deleted.
        List<SysCustomBlacklistTable> tables = repository.findAllByIdIn(entitys.getIds());
        if (tables == null) {
            throw ServiceException.exception("info_not_found");
        }
        repository.deleteAll(tables);
    }

    @Override
    public ResultWithPagerDto<SysCustomBlacklistDto> searchPageList(SysCustomBlacklistSearchListEntity entity) throws ServiceException {
        Integer count = mapper.countList(entity);
        // Built before the count check, so even the empty result carries paging data.
        PageDto pageDto = PageDto.format(entity, count);
        // A null or zero total returns the empty page without running the page query.
        if (count != null && count > 0) {
            List<SysCustomBlacklistTable> sysCustomBlacklistTables = mapper.pageList(entity);
            if (sysCustomBlacklistTables != null && sysCustomBlacklistTables.size() > 0) {
                List<SysCustomBlacklistDto> dtos = new ArrayList<>(sysCustomBlacklistTables.size());
                // One DTO per row, kept in the mapper's order.
                for (SysCustomBlacklistTable table : sysCustomBlacklistTables) {
                    SysCustomBlacklistDto sysCustomBlacklistDto = transformSearchListDto(table);
                    dtos.add(sysCustomBlacklistDto);
                }
                return ResultWithPagerDto.success(pageDto, dtos);
            } else {
                // Rows missing despite a positive count give the empty page.
                return ResultWithPagerDto.success(pageDto);
            }
        }
        return ResultWithPagerDto.success(pageDto);
    }


    @Override
    public SysCustomBlacklistDto searchSingle(SingleLongEntity entity) throws ServiceException {
        // Fetches the row by id; a null result is turned into info_not_found.
        SysCustomBlacklistTable table = repository.getFirstById(entity.getId());
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        SysCustomBlacklistDto sysCustomBlacklistDto = transformSearchListDto(table);
        return sysCustomBlacklistDto;
    }

    /**
     * Copies matching properties from the row into a new DTO for both the paged and the single
     * search.
     */
    private SysCustomBlacklistDto transformSearchListDto(SysCustomBlacklistTable sysCustomBlacklistTable) {
        SysCustomBlacklistDto dto= new SysCustomBlacklistDto();
        BeanUtils.copyProperties(sysCustomBlacklistTable, dto);
        return dto;
    }


    /**
     * Performs the same row-to-DTO property copy as transformSearchListDto.
     */
    private SysCustomBlacklistDto transformListDto(SysCustomBlacklistTable sysCustomBlacklistTable) {
        SysCustomBlacklistDto sysCustomBlacklistDto = new SysCustomBlacklistDto();
        BeanUtils.copyProperties(sysCustomBlacklistTable, sysCustomBlacklistDto);
        return sysCustomBlacklistDto;
    }
}
