/*
 * Manages records for the number of login days used in profit-share rules, with create, delete,
 * update and query operations. Writes go through the repository: add copies the request into a new
 * row, update copies it onto an existing row, and delete removes the rows found. The paged search
 * counts through the mapper before it fetches a page. Paged and single reads both map rows to the
 * same dto through one shallow copy helper.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.SysInterestLoginDayNumberMapper;
import com.crm.manager.dao.repository.SysInterestLoginDayNumberRepository;
import com.crm.manager.service.SysInterestLoginDayNumberService;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.interest.SysInterestLoginDayNumberDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.interest.SysInterestLoginDayNumberAddEntity;
import com.crm.rely.backend.core.entity.system.interest.SysInterestLoginDayNumberDeleteEntitys;
import com.crm.rely.backend.core.entity.system.interest.SysInterestLoginDayNumberSearchEntity;
import com.crm.rely.backend.core.entity.system.interest.SysInterestLoginDayNumberUpdateEntity;
import com.crm.rely.backend.core.pojo.table.SysInterestLoginDayNumberTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 分成登录天数接口实现
 *
 */
@Service
public class SysInterestLoginDayNumberServiceImpl implements SysInterestLoginDayNumberService {

    @Autowired
    private SysInterestLoginDayNumberRepository repository;
    @Autowired
    private SysInterestLoginDayNumberMapper mapper;


    @Override
    @Transactional(rollbackFor = Exception.class)
    public void add(SysInterestLoginDayNumberAddEntity entity) throws ServiceException {
        // The request is copied into a new row and saved with no uniqueness check.
        SysInterestLoginDayNumberTable table = new SysInterestLoginDayNumberTable();
        BeanUtils.copyProperties(entity, table);
        repository.save(table);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(SysInterestLoginDayNumberDeleteEntitys entity) throws ServiceException {
        // The rows returned for the listed ids are removed together in one deleteAll call.
        List<SysInterestLoginDayNumberTable> tables = repository.findAllByIdIn(entity.getIds());
        if (tables == null) {
            throw ServiceException.exception("info_not_found");
        }

        repository.deleteAll(tables);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(SysInterestLoginDayNumberUpdateEntity entity) throws ServiceException {
        // The existing row is loaded first, so an unknown id fails with info_not_found before any
        // write.
        SysInterestLoginDayNumberTable table = repository.findFirstById(entity.getId());
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }

        // Spring's copyProperties overwrites matching properties on the loaded row, null values
        // included.
        BeanUtils.copyProperties(entity, table);
        repository.save(table);
    }

    @Override
    public ResultWithPagerDto<SysInterestLoginDayNumberDto> searchPageList(SysInterestLoginDayNumberSearchEntity entity) throws ServiceException {
        // Count first. The page query runs only when the count is above zero. If the count is
        // positive but the page comes back empty, the empty page is returned.
        Integer count = mapper.countList(entity);
        // The pager is derived from the search entity and the count up front, so every return path
        // below carries it.
        PageDto pageDto = PageDto.format(entity, count);
        if (count != null && count > 0) {
            List<SysInterestLoginDayNumberTable> tables = mapper.pageList(entity);
            if (tables == null || tables.size() <= 0) {
                return ResultWithPagerDto.success(pageDto);
            }

            List<SysInterestLoginDayNumberDto> sysInterestLoginDayNumberListDtos = new ArrayList<>(tables.size());
            for (SysInterestLoginDayNumberTable table : tables) {
                SysInterestLoginDayNumberDto dto = transformSearchListDto(table);

                sysInterestLoginDayNumberListDtos.add(dto);
            }
            return ResultWithPagerDto.success(pageDto, sysInterestLoginDayNumberListDtos);
        }
        return ResultWithPagerDto.success(pageDto);
    }

    @Override
    public SysInterestLoginDayNumberDto searchSingle(SingleLongEntity entity) throws ServiceException {
        // The lookup uses getFirstById, while update uses findFirstById. Either way, a missing row
        // throws info_not_found.
        SysInterestLoginDayNumberTable table = repository.getFirstById(entity.getId());
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        return transformSearchListDto(table);
    }

    /**
     * Dto fields are filled only where a table property has the same name and a compatible type.
     */
    private SysInterestLoginDayNumberDto transformSearchListDto(SysInterestLoginDayNumberTable sysInterestLoginDayNumberTable) {
        SysInterestLoginDayNumberDto dto = new SysInterestLoginDayNumberDto();
        BeanUtils.copyProperties(sysInterestLoginDayNumberTable, dto);
        return dto;
    }
}
