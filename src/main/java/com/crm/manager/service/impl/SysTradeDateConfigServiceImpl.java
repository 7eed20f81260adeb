/*
 * Manages trade-date configuration records: adding, deleting, updating and paging them, with at
 * most one record per trade date. Writes go through the repository inside transactions that roll
 * back on any exception. The paged search uses the mapper's count and page queries and turns each
 * row into a list DTO with a formatted date.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.SysTradeDateConfigMapper;
import com.crm.manager.dao.repository.SysTradeDateConfigRepository;
import com.crm.manager.service.SysTradeDateConfigService;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.config.tradedate.SysTradeDateConfigListDto;
import com.crm.rely.backend.core.entity.system.config.tradedate.SysTradeDateConfigAddEntity;
import com.crm.rely.backend.core.entity.system.config.tradedate.SysTradeDateConfigDeleteEntitys;
import com.crm.rely.backend.core.entity.system.config.tradedate.SysTradeDateConfigSearchEntity;
import com.crm.rely.backend.core.entity.system.config.tradedate.SysTradeDateConfigUpdateEntity;
import com.crm.rely.backend.core.pojo.table.SysTradeDateConfigTable;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SysTradeDateConfigServiceImpl implements SysTradeDateConfigService {

    @Autowired
    private SysTradeDateConfigRepository repository;

    @Autowired
    private SysTradeDateConfigMapper mapper;

    
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void add(SysTradeDateConfigAddEntity entity) throws ServiceException {
        // A lookup by trade date keeps dates unique; an existing row for that date rejects the add
        // before anything is copied or saved.
        SysTradeDateConfigTable typeTable = repository.findByTradeDate(entity.getTradeDate());
        if (typeTable != null) {
            throw ServiceException.exception("交易日已设置");
        }
        SysTradeDateConfigTable table = new SysTradeDateConfigTable();
        // Matching properties of the incoming entity are copied onto a fresh row, so the new
        // record takes its fields from whatever the entity carries.
        BeanUtils.copyProperties(entity, table);
        repository.save(table);
    }

    @Override
    
    @Transactional(rollbackFor = Exception.class)
    public void delete(SysTradeDateConfigDeleteEntitys entity) throws ServiceException {
        // All rows matching the given ids are removed in one deleteAll call; ids with no row
        // simply do not appear in the list.
        List<SysTradeDateConfigTable> tables = repository.findAllByIdIn(entity.getIds());
        if (tables == null) {
            throw ServiceException.exception("info_not_found");
        }
        repository.deleteAll(tables);
    }

    @Override
    
    @Transactional(rollbackFor = Exception.class)
    public void update(SysTradeDateConfigUpdateEntity entity) throws ServiceException {
        SysTradeDateConfigTable configTable = repository.findByTradeDate(entity.getTradeDate());
        // The date may already exist only on the record being edited. If id 3 holds the date and
        // id 3 is updated with it, the check passes; updating id 4 to that date fails. The ids are
        // compared with equals, not by reference.
        if (configTable != null && !configTable.getId().equals(entity.getId()) ) {
            throw ServiceException.exception("交易日已设置");
        }
        SysTradeDateConfigTable table = repository.findFirstById(entity.getId());
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        // Every matching property of the entity, nulls included, overwrites the stored row before
        // it is saved.
        BeanUtils.copyProperties(entity, table);
        repository.save(table);
    }

    @Override
    public ResultWithPagerDto<SysTradeDateConfigListDto> searchPageList(
            SysTradeDateConfigSearchEntity entity) throws ServiceException {
        // The count is taken first so the pager can be built even when no rows follow; the page
        // query runs only when the count is above zero.
        Integer count = mapper.countList(entity);
        PageDto pageDto = PageDto.format(entity, count);
        if (count != null && count > 0) {
            List<SysTradeDateConfigTable> tables = mapper.pageList(entity);
            if (tables == null || tables.size() <= 0) {
                return ResultWithPagerDto.success(pageDto);
            }
            List<SysTradeDateConfigListDto> dtos = new ArrayList<>(tables.size());
            for (SysTradeDateConfigTable table : tables) {
                SysTradeDateConfigListDto dto = transformSearchListDto(table);
                dtos.add(dto);
            }
            return ResultWithPagerDto.success(pageDto, dtos);
        }
        return ResultWithPagerDto.success(pageDto);
    }

    private SysTradeDateConfigListDto transformSearchListDto(SysTradeDateConfigTable table) {
        SysTradeDateConfigListDto dto = new SysTradeDateConfigListDto();
        BeanUtils.copyProperties(table, dto);
        // After the bulk copy, the trade date is set to the text from DateUtil.formatDate, so the
        // list shows a formatted date rather than the raw value.
        dto.setTradeDate(DateUtil.formatDate(table.getTradeDate()));
        return dto;
    }
}
