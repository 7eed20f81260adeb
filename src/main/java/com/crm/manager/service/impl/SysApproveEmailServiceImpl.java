/*
 * Maintains the approved address list. Writes go through the repository, while email lookups,
 * counts and pages go through the mapper. add and update reject an address that mapper.findByEmail
 * already finds on another row. importSysApproveEmail instead silently drops addresses already
 * stored. Every write runs in a transaction rolled back on any exception.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.SysApproveEmailMapper;
import com.crm.manager.dao.repository.SysApproveEmailRepository;
import com.crm.manager.entity.excel.SysApproveEmailExcelEntity;
import com.crm.manager.service.SysApproveEmailService;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.email.approve.SysApproveEmailListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.email.approve.SysApproveEmailAddEntity;
import com.crm.rely.backend.core.entity.system.email.approve.SysApproveEmailDeleteEntitys;
import com.crm.rely.backend.core.entity.system.email.approve.SysApproveEmailSearchEntity;
import com.crm.rely.backend.core.entity.system.email.approve.SysApproveEmailUpdateEntity;
import com.crm.rely.backend.core.pojo.table.SysApproveEmailTable;
import com.crm.rely.backend.exception.ServiceException;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The approved email addresses; an address is on the list once.
 */
@Service
public class SysApproveEmailServiceImpl implements SysApproveEmailService {
    @Autowired
    private SysApproveEmailRepository repository;
    @Autowired
    private SysApproveEmailMapper mapper;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void add(SysApproveEmailAddEntity pojo) throws ServiceException {
        // Any stored row returned for this address blocks the insert with email_exists.
        if (mapper.findByEmail(pojo.getEmail()) != null) {
            throw ServiceException.exception("email_exists");
        }
        SysApproveEmailTable table = new SysApproveEmailTable();
        BeanUtils.copyProperties(pojo, table);
        repository.save(table);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(SysApproveEmailDeleteEntitys pojo) throws ServiceException {
        // Fails only when none of the ids match. If some match, those rows are deleted and unknown
        // ids are ignored.
        List<SysApproveEmailTable> tables = repository.findAllByIdIn(pojo.getIds());
        if (tables == null || tables.isEmpty()) {
            throw ServiceException.exception("info_not_found");
        }
        repository.deleteAll(tables);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(SysApproveEmailUpdateEntity pojo) throws ServiceException {
        SysApproveEmailTable table = repository.findFirstById(pojo.getId());
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        SysApproveEmailTable same = mapper.findByEmail(pojo.getEmail());
        // A match on the row being edited is allowed, so saving an unchanged address passes. Only
        // another row holding the address fails.
        if (same != null && !Objects.equals(same.getId(), table.getId())) {
            throw ServiceException.exception("email_exists");
        }
        // The id copied from the entity is the one the row was found by, so the save updates that
        // row.
        BeanUtils.copyProperties(pojo, table);
        repository.save(table);
    }

    @Override
    public ResultWithPagerDto<SysApproveEmailListDto> searchPageList(SysApproveEmailSearchEntity pojo) throws ServiceException {
        // The count runs first. A null or zero count returns the pager alone and skips the page
        // query.
        Integer count = mapper.countList(pojo);
        PageDto pageDto = PageDto.format(pojo, count);
        if (count == null || count <= 0) {
            return ResultWithPagerDto.success(pageDto);
        }
        List<SysApproveEmailListDto> dtos = new ArrayList<>();
        for (SysApproveEmailTable table : mapper.pageList(pojo)) {
            dtos.add(transform(table));
        }
        return ResultWithPagerDto.success(pageDto, dtos);
    }

    @Override
    public SysApproveEmailListDto searchSingle(SingleLongEntity pojo) throws ServiceException {
        // A missing id gives info_not_found rather than null.
        SysApproveEmailTable table = repository.getFirstById(pojo.getId());
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        return transform(table);
    }

    /**
     * Adds the addresses of the sheet that are not on the list yet; blank cells and repeats are skipped.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void importSysApproveEmail(List<SysApproveEmailExcelEntity> list) {
        Set<String> emails = new LinkedHashSet<>();
        for (SysApproveEmailExcelEntity row : list) {
            if (row.getEmail() != null && !row.getEmail().trim().isEmpty()) {
                emails.add(row.getEmail().trim());
            }
        }
        // With no usable cells nothing is queried or saved.
        if (emails.isEmpty()) {
            return;
        }
        // The mapper's result is read as one comma-joined string of stored addresses. For a sheet
        // holding a, b and c, where "a,c" comes back, only b is inserted.
        String existing = mapper.findEmailStr(emails.toArray(new String[0]));
        if (!Strings.isNullOrEmpty(existing)) {
            emails.removeAll(Arrays.asList(existing.split(",")));
        }
        List<SysApproveEmailTable> tables = new ArrayList<>();
        for (String email : emails) {
            SysApproveEmailTable table = new SysApproveEmailTable();
            table.setEmail(email);
            tables.add(table);
        }
        // If every address is already stored, this saves an empty list.
        repository.saveAll(tables);
    }

    /**
     * Copies same-named properties from the row into a new DTO.
     */
    private SysApproveEmailListDto transform(SysApproveEmailTable table) {
        SysApproveEmailListDto dto = new SysApproveEmailListDto();
        BeanUtils.copyProperties(table, dto);
        return dto;
    }
}
