/*
 * Maintains sales login records in which the login value acts as the key, all through one mapper.
 * Plain add and update reject a login already held by another record, while addFromUserInfo
 * inserts or updates by login instead of failing. Reads, updates and deletes resolve the row by id
 * first and report info_not_found when it is absent. List searches return a pager plus DTOs copied
 * property by property.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.SysSalesLoginMapper;
import com.crm.manager.service.SysSalesLoginService;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.sys.SysSalesLoginDto;
import com.crm.rely.backend.core.entity.sys.SysSalesLoginAddEntity;
import com.crm.rely.backend.core.entity.sys.SysSalesLoginSearchListEntity;
import com.crm.rely.backend.core.entity.sys.SysSalesLoginUpdateEntity;
import com.crm.rely.backend.core.pojo.table.SysSalesLoginTable;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.util.FormatPage;
import com.google.common.collect.Lists;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SysSalesLoginServiceImpl implements SysSalesLoginService {

    @Autowired
    private SysSalesLoginMapper sysSalesLoginMapper;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void add(SysSalesLoginAddEntity entity) throws ServiceException {
        // A second record with the same login is rejected with record_exists before anything is
        // written.
        SysSalesLoginTable table = sysSalesLoginMapper.findByLogin(entity.getLogin());
        if (table != null) {
            throw ServiceException.exception("record_exists");
        }
        table = new SysSalesLoginTable();
        BeanUtils.copyProperties(entity, table);
        sysSalesLoginMapper.save(table);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void addFromUserInfo(SysSalesLoginAddEntity entity) throws ServiceException {
        // With no login there is no key to match on, so the call returns normally without writing
        // anything.
        if (entity.getLogin() == null) {
            return;
        }
        SysSalesLoginTable table = sysSalesLoginMapper.findByLogin(entity.getLogin());
        // An existing row is overwritten from the entity and its modify time is set to the
        // entity's add time, so repeated calls refresh the same record instead of inserting
        // duplicates.
        if (table != null) {
            BeanUtils.copyProperties(entity, table);
            table.setModifyTime(entity.getAddTime());
            sysSalesLoginMapper.update(table);
        } else {
            table = new SysSalesLoginTable();
            BeanUtils.copyProperties(entity, table);
            sysSalesLoginMapper.save(table);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(SysSalesLoginUpdateEntity entity) throws ServiceException {
        // getTableById throws info_not_found for an unknown id, so the checks below always work on
        // a stored row.
        SysSalesLoginTable table = getTableById(entity.getId());
        // The uniqueness lookup runs only when the login changes; keeping the same login would
        // otherwise find this very row and fail. equals is called on the entity's login, so that
        // login must be set.
        if (!entity.getLogin().equals(table.getLogin())) {
            SysSalesLoginTable t = sysSalesLoginMapper.findByLogin(entity.getLogin());
            if (t != null) {
                throw ServiceException.exception("record_exists");
            }
        }
        BeanUtils.copyProperties(entity, table);
        sysSalesLoginMapper.update(table);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(Long id) throws ServiceException {
        // Called only for its existence check, so deleting an unknown id fails with info_not_found
        // instead of quietly removing nothing.
        getTableById(id);
        sysSalesLoginMapper.removeById(id);
    }

    @Override
    public SysSalesLoginDto searchSingle(Long id) throws ServiceException {
        SysSalesLoginTable table = sysSalesLoginMapper.findById(id);
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        return convertTableToDto(table);
    }

    @Override
    public BaseResultWithPagerDto<List<SysSalesLoginDto>> searchList(SysSalesLoginSearchListEntity entity) throws ServiceException {
        Integer count = sysSalesLoginMapper.countSearch(entity);

        // FormatPage builds the pager from the requested page and the total. A null or zero total
        // returns just that pager with HTTP status 200 and runs no list query.
        PageDto pageDto = FormatPage.format(entity.getPage(), count);
        if (count == null || count == 0) {
            return new BaseResultWithPagerDto<>(
                    HttpStatus.OK.value(),
                    "search_success",
                    pageDto);
        }

        // Each row becomes one DTO, kept in the order the mapper returns them.
        List<SysSalesLoginTable> tables = sysSalesLoginMapper.listSearch(entity);
        List<SysSalesLoginDto> dtos = Lists.newArrayList();
        tables.forEach(table -> dtos.add(convertTableToDto(table)));
        return new BaseResultWithPagerDto<>(
                HttpStatus.OK.value(),
                "search_success",
                pageDto,
                dtos);
    }

    /**
     * The copy matches properties by name, so only fields present on both the table and the DTO
     * are carried over.
     */
    private SysSalesLoginDto convertTableToDto(SysSalesLoginTable table) {
        SysSalesLoginDto dto = new SysSalesLoginDto();
        BeanUtils.copyProperties(table, dto);
        return dto;
    }

    private SysSalesLoginTable getTableById(Long id) throws ServiceException {
        SysSalesLoginTable table = sysSalesLoginMapper.findById(id);
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        return table;
    }
}
