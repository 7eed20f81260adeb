/*
 * Offers create, delete, update and query operations for the mailboxes used to send mail through
 * the Google service. Writes load or build a table row, copy the request onto it, and save it
 * through the repository. The paged and full-list queries read rows through the mapper. Every
 * read, whether single, paged or full, goes through transformSearchListDto, so the list dto and
 * the single dto have the same shape.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.SysGoogleGroupEmailMapper;
import com.crm.manager.dao.repository.SysGoogleGroupEmailRepository;
import com.crm.manager.service.SysGoogleGroupEmailService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.google.SysGoogleGroupEmailListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.google.SysGoogleGroupEmailAddEntity;
import com.crm.rely.backend.core.entity.system.google.SysGoogleGroupEmailDeleteEntitys;
import com.crm.rely.backend.core.entity.system.google.SysGoogleGroupEmailSearchEntity;
import com.crm.rely.backend.core.entity.system.google.SysGoogleGroupEmailUpdateEntity;
import com.crm.rely.backend.core.pojo.table.SysGoogleGroupEmailTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * google 发送服务邮箱管理接口实现
 */
@Service
public class SysGoogleGroupEmailServiceImpl implements SysGoogleGroupEmailService {

    @Autowired
    private SysGoogleGroupEmailRepository repository;

    @Autowired
    private SysGoogleGroupEmailMapper mapper;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void add(SysGoogleGroupEmailAddEntity entity) throws ServiceException {
        // No duplicate check is made, so the same mailbox can be added more than once.
        SysGoogleGroupEmailTable table = new SysGoogleGroupEmailTable();
        BeanUtils.copyProperties(entity, table);
        repository.save(table);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(SysGoogleGroupEmailDeleteEntitys entity) throws ServiceException {
        // Only the rows returned for the given ids are deleted.
        List<SysGoogleGroupEmailTable> tables = repository.findAllByIdIn(entity.getIds());
        if (tables == null) {
            throw ServiceException.exception("info_not_found");
        }

        repository.deleteAll(tables);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(SysGoogleGroupEmailUpdateEntity entity) throws ServiceException {
        // The row must exist before it is changed. A missing id throws info_not_found and nothing
        // is saved.
        SysGoogleGroupEmailTable table = repository.findFirstById(entity.getId());
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }

        // Spring's copyProperties copies every matching property, null values included, so fields
        // left unset in the request are overwritten with null.
        BeanUtils.copyProperties(entity, table);
        repository.save(table);
    }

    @Override
    public ResultWithPagerDto<SysGoogleGroupEmailListDto> searchPageList(SysGoogleGroupEmailSearchEntity entity) throws ServiceException {
        // Count first. The page query runs only when the count is above zero. If the count is
        // positive but the page comes back empty, the empty page is returned.
        Integer count = mapper.countList(entity);
        // The pager is computed from the search entity and the count before the count check, so
        // empty results still report paging.
        PageDto pageDto = PageDto.format(entity, count);
        if (count != null && count > 0) {
            List<SysGoogleGroupEmailTable> tables = mapper.pageList(entity);
            if (tables == null || tables.size() <= 0) {
                return ResultWithPagerDto.success(pageDto);
            }
            List<SysGoogleGroupEmailListDto> dtos = new ArrayList<>(tables.size());
            for (SysGoogleGroupEmailTable table : tables) {
                SysGoogleGroupEmailListDto dto = transformSearchListDto(table);
                dtos.add(dto);
            }
            return ResultWithPagerDto.success(pageDto, dtos);
        }
        return ResultWithPagerDto.success(pageDto);
    }

    @Override
    public SysGoogleGroupEmailListDto searchSingle(SingleLongEntity entity) throws ServiceException {
        // A missing id throws info_not_found instead of returning null.
        SysGoogleGroupEmailTable table = repository.getFirstById(entity.getId());
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        return transformSearchListDto(table);
    }

    @Override
    public BaseResultDto getAllList(SysGoogleGroupEmailSearchEntity entity) throws ServiceException {
        // This clears page on the caller's own search entity, so the caller sees that change
        // afterwards. An empty result here returns an empty list.
        entity.setPage(null);
        // With page cleared, the same mapper query that feeds the paged list is reused to fetch
        // every match.
        List<SysGoogleGroupEmailTable> tables = mapper.pageList(entity);
        if (tables == null || tables.size() <= 0) {
            return BaseResultDto.success(new ArrayList<SysGoogleGroupEmailListDto>());
        }
        List<SysGoogleGroupEmailListDto> dtos = new ArrayList<>(tables.size());
        for (SysGoogleGroupEmailTable table : tables) {
            SysGoogleGroupEmailListDto dto = transformSearchListDto(table);
            dtos.add(dto);
        }
        return BaseResultDto.success(dtos);
    }

    /**
     * A shallow property copy from the table row. The list and single-record reads both go through
     * it, so a new dto field is populated only if its name and type match a table property.
     */
    private SysGoogleGroupEmailListDto transformSearchListDto(SysGoogleGroupEmailTable table) {
        SysGoogleGroupEmailListDto dto = new SysGoogleGroupEmailListDto();
        BeanUtils.copyProperties(table, dto);
        return dto;
    }

}
