/*
 * Reads, pages, adds, updates and deletes interest amount rows, turning each stored row into a DTO
 * by copying same-named properties. Single lookups and writes go through the repository. Paged
 * search asks the mapper for a count first and only then for the rows of the page. Add and update
 * check codes against the repository before saving, and each write runs in a transaction that
 * rolls back on any exception.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.SysInterestSymbolAmountMapper;
import com.crm.manager.dao.repository.SysInterestSymbolAmountRepository;
import com.crm.manager.service.SysInterestSymbolAmountService;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.interest.symbol.amount.SysInterestSymbolAmountDto;
import com.crm.rely.backend.core.entity.system.interest.symbol.amount.SysInterestSymbolAmountAddEntity;
import com.crm.rely.backend.core.entity.system.interest.symbol.amount.SysInterestSymbolAmountDeleteEntity;
import com.crm.rely.backend.core.entity.system.interest.symbol.amount.SysInterestSymbolAmountSearchPageEntity;
import com.crm.rely.backend.core.entity.system.interest.symbol.amount.SysInterestSymbolAmountUpdateEntity;
import com.crm.rely.backend.core.pojo.table.SysInterestSymbolAmountTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Interest amounts per symbol; a symbol code has one row.
 */
@Service
public class SysInterestSymbolAmountServiceImpl implements SysInterestSymbolAmountService {
    @Autowired
    private SysInterestSymbolAmountRepository repository;
    @Autowired
    private SysInterestSymbolAmountMapper mapper;

    @Override
    public SysInterestSymbolAmountDto searchSingle(Long id) throws ServiceException {
        // A missing id ends in info_not_found rather than a null DTO, so callers always get a
        // filled result or an exception.
        SysInterestSymbolAmountTable table = repository.getFirstById(id);
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        return transform(table);
    }

    @Override
    public ResultWithPagerDto<SysInterestSymbolAmountDto> pageSearchList(SysInterestSymbolAmountSearchPageEntity pojo) throws ServiceException {
        // The count runs first so an empty result can skip the page query. PageDto.format builds
        // the pager from the request and this count, even when the count is null or zero.
        Integer count = mapper.countList(pojo);
        PageDto pageDto = PageDto.format(pojo, count);
        // With no matching rows the pager is returned alone, with no list.
        if (count == null || count <= 0) {
            return ResultWithPagerDto.success(pageDto);
        }
        List<SysInterestSymbolAmountDto> dtos = new ArrayList<>();
        // The page query takes the same search entity as the count, so both see the same filters.
        for (SysInterestSymbolAmountTable table : mapper.pageList(pojo)) {
            dtos.add(transform(table));
        }
        return ResultWithPagerDto.success(pageDto, dtos);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void add(SysInterestSymbolAmountAddEntity pojo) throws ServiceException {
        // Any stored row with this code blocks the add. The check and the save share one
        // transaction.
        if (repository.existsByCode(pojo.getCode())) {
            throw ServiceException.exception("code_exists");
        }
        SysInterestSymbolAmountTable table = new SysInterestSymbolAmountTable();
        // Copies same-named properties from the request onto the new row. Properties the request
        // type does not have keep the row's defaults.
        BeanUtils.copyProperties(pojo, table);
        repository.save(table);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(SysInterestSymbolAmountUpdateEntity pojo) throws ServiceException {
        // Update writes onto the loaded row, so properties the update entity does not carry keep
        // their stored values.
        SysInterestSymbolAmountTable table = repository.findFirstById(pojo.getId());
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        // The code check runs only when the code changes, because keeping the same code would find
        // this row itself. Example: renaming code A to B fails if another row holds B, while
        // saving A again passes.
        if (!table.getCode().equals(pojo.getCode()) && repository.existsByCode(pojo.getCode())) {
            throw ServiceException.exception("code_exists");
        }
        // Copying happens only after both checks pass, so a rejected update leaves the row as
        // loaded.
        BeanUtils.copyProperties(pojo, table);
        repository.save(table);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(SysInterestSymbolAmountDeleteEntity pojo) throws ServiceException {
        // Loads whichever of the ids exist. Unknown ids are skipped, and the delete fails only
        // when none of them match.
        List<SysInterestSymbolAmountTable> tables = repository.findAllByIdIn(pojo.getIds());
        if (tables == null || tables.isEmpty()) {
            throw ServiceException.exception("info_not_found");
        }
        repository.deleteAll(tables);
    }

    /**
     * Shared row-to-DTO copy used by both the single read and the paged read.
     */
    private SysInterestSymbolAmountDto transform(SysInterestSymbolAmountTable table) {
        SysInterestSymbolAmountDto dto = new SysInterestSymbolAmountDto();
        BeanUtils.copyProperties(table, dto);
        return dto;
    }
}
