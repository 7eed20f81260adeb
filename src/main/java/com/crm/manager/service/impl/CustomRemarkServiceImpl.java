/*
 * Stores staff remarks and lists them a page at a time. add copies the request's same-named
 * properties into a new row and saves it, in a transaction that rolls back on any exception.
 * searchList asks the mapper for the number of matches first and builds the pager from it. It runs
 * the page query only when that number is positive, copying each row into a list DTO.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.CustomRemarkMapper;
import com.crm.manager.dao.repository.CustomRemarkRepository;
import com.crm.manager.service.CustomRemarkService;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.remark.CustomRemarkSearchListDto;
import com.crm.rely.backend.core.entity.custom.remark.CustomRemarkAddEntity;
import com.crm.rely.backend.core.entity.custom.remark.CustomRemarkSearchListEntity;
import com.crm.rely.backend.core.pojo.table.CustomRemarkTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Staff remarks on a custom.
 */
@Service
public class CustomRemarkServiceImpl implements CustomRemarkService {
    @Autowired
    private CustomRemarkRepository repository;
    @Autowired
    private CustomRemarkMapper mapper;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void add(CustomRemarkAddEntity entity) throws ServiceException {
        CustomRemarkTable table = new CustomRemarkTable();
        // BeanUtils.copyProperties copies only properties whose names and types match, so table
        // fields the request lacks keep their defaults.
        BeanUtils.copyProperties(entity, table);
        repository.save(table);
    }

    @Override
    public ResultWithPagerDto<CustomRemarkSearchListDto> searchList(CustomRemarkSearchListEntity entity) throws ServiceException {
        Integer count = mapper.countList(entity);
        PageDto page = PageDto.format(entity, count);
        // A null or non-positive count returns the pager alone and skips the page query. The pager
        // is built before this check, so an empty result still carries it.
        if (count == null || count <= 0) {
            return ResultWithPagerDto.success(page);
        }
        List<CustomRemarkSearchListDto> dtos = new ArrayList<>();
        for (CustomRemarkTable table : mapper.pageList(entity)) {
            CustomRemarkSearchListDto dto = new CustomRemarkSearchListDto();
            // Each row is copied by matching property names, so a DTO field with no same-named
            // table column stays unset.
            BeanUtils.copyProperties(table, dto);
            dtos.add(dto);
        }
        return ResultWithPagerDto.success(page, dtos);
    }
}
