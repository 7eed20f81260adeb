/*
 * Manages question-and-answer records together with the roles linked to them. A single read
 * attaches the linked roles, and a paged read returns summaries. Each write keeps the QA row and
 * its role links in one transaction. Lookups and saves by id go through the repository, counting
 * and paging go through the mapper, and role links are handed to UserRoleQaService keyed by the QA
 * id. DTOs are made by copying properties.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.SysQaMapper;
import com.crm.manager.dao.repository.SysQaRepository;
import com.crm.manager.service.SysQaService;
import com.crm.manager.service.UserRoleQaService;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.qa.SysQaDto;
import com.crm.rely.backend.core.dto.user.role.qa.UserRoleQaDto;
import com.crm.rely.backend.core.entity.system.qa.SysQaAddEntity;
import com.crm.rely.backend.core.entity.system.qa.SysQaDeleteEntity;
import com.crm.rely.backend.core.entity.system.qa.SysQaSearchPageEntity;
import com.crm.rely.backend.core.entity.system.qa.SysQaUpdateEntity;
import com.crm.rely.backend.core.pojo.table.SysQaTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SysQaServiceImpl implements SysQaService {

    @Autowired
    private SysQaRepository repository;

    @Autowired
    private SysQaMapper mapper;

    @Autowired
    private UserRoleQaService userRoleQaService;

    @Override
    public SysQaDto searchSingle(Long id) throws ServiceException {
        // A missing row is reported here as system_error, while update and delete report
        // info_not_found.
        SysQaTable table = repository.getFirstById(id);
        if (table == null) {
            throw new ServiceException("system_error");
        }
        // The single-record DTO keeps its full content, unlike list results, whose content is
        // cleared in the list transform.
        SysQaDto dto = transform(table);
        //取回问题关联的角色信息
        List<UserRoleQaDto> roleQaDtos = userRoleQaService.getByQaId(dto.getId());
        //填充角色信息
        dto.setRoleIds(roleQaDtos);
        return dto;
    }

    @Override
    public ResultWithPagerDto<SysQaDto> pageSearchList(SysQaSearchPageEntity entity) throws ServiceException {
        // The count is taken first because PageDto.format needs it; a null or non-positive count
        // skips the page query entirely.
        Integer count = mapper.countList(entity);
        PageDto pageDto = PageDto.format(entity, count);
        if (count == null || count <= 0) {
            return ResultWithPagerDto.success(pageDto);
        }
        List<SysQaTable> tables = mapper.pageList(entity);
        // When the count was positive but the page query returns nothing, this is reported as
        // an empty page with only the paging info.
        if (tables == null || tables.size() <= 0) {
            return ResultWithPagerDto.success(pageDto);
        }
        List<SysQaDto> dtos = transform(tables);
        return ResultWithPagerDto.success(pageDto, dtos);
    }

    /**
     * rollbackFor = Exception.class makes Spring also roll back on the checked ServiceException,
     * so a failure while saving role links undoes the QA insert.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void add(SysQaAddEntity entity) throws ServiceException {
        SysQaTable table = new SysQaTable();
        BeanUtils.copyProperties(entity, table);
        // The relation rows are keyed by table.getId(), so this relies on save having filled in
        // the generated id on this same instance.
        repository.save(table);
        //保存角色与问题之间的关系
        userRoleQaService.save(entity.getRoleIds(), table.getId());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(SysQaUpdateEntity entity) throws ServiceException {
        SysQaTable table = repository.findFirstById(entity.getId());
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        // Spring's copyProperties copies every matching property, including null values and the
        // id, so anything left unset in the update entity overwrites the stored value.
        BeanUtils.copyProperties(entity, table);
        repository.save(table);
        //保存角色与问题之间的关系
        userRoleQaService.save(entity.getRoleIds(), table.getId());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(SysQaDeleteEntity entity) throws ServiceException {
        // The rows are loaded first so deleteAll works on entities; the role links for the same
        // ids are then removed in the same transaction.
        List<SysQaTable> tables = repository.findAllByIdIn(entity.getIds());
        if (tables == null) {
            throw ServiceException.exception("info_not_found");
        }
        repository.deleteAll(tables);
        //删除角色与问题之间的关系
        userRoleQaService.delete(entity.getIds());
    }

    private SysQaDto transform(SysQaTable table) {
        if (table == null) {
            return null;
        }
        SysQaDto dto = new SysQaDto();
        BeanUtils.copyProperties(table, dto);
        return dto;
    }

    /**
     * Returns null rather than an empty list for null or empty input; pageSearchList only reaches
     * this with a non-empty page.
     */
    private List<SysQaDto> transform(List<SysQaTable> tables) {
        if (tables == null || tables.size() <= 0) {
            return null;
        }
        List<SysQaDto> dtos = new ArrayList(tables.size());
        for (SysQaTable table : tables) {
            //修剪文章内容，返回多余浪费
            table.setContent(null);
            SysQaDto dto = transform(table);
            dtos.add(dto);
        }
        return dtos;
    }
}
