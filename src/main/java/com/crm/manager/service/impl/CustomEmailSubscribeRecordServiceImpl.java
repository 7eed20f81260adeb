/*
 * Spring service for custom email subscribe records with two mapper-based reads: a paged search
 * and an export. The paged search runs a count query, formats the page, and returns the mapper's
 * views directly without conversion. The export runs the same page query with no count step and
 * copies each view into an export DTO by property name.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.CustomEmailSubscribeRecordMapper;
import com.crm.manager.dao.repository.CustomEmailSubscribeRecordRepository;
import com.crm.manager.dao.repository.CustomInfoRepository;
import com.crm.manager.dto.export.CustomEmailSubscribeRecordExportDto;
import com.crm.manager.service.CustomEmailSubscribeRecordService;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.entity.custom.email.subscribe.record.CustomEmailSubscribeRecordSearchEntity;
import com.crm.rely.backend.core.pojo.view.CustomEmailSubscribeRecordView;
import com.crm.rely.backend.exception.ServiceException;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CustomEmailSubscribeRecordServiceImpl implements CustomEmailSubscribeRecordService {

    @Autowired
    private CustomEmailSubscribeRecordRepository customEmailSubscribeRecordRepository;

    @Autowired
    private CustomEmailSubscribeRecordMapper mapper;

    @Autowired
    private CustomInfoRepository customInfoRepository;

    @Override
    public ResultWithPagerDto<CustomEmailSubscribeRecordView> searchPageList(CustomEmailSubscribeRecordSearchEntity entity) throws ServiceException {
        Integer count = mapper.countList(entity);
        // Page info comes from the request and the total even when nothing is found.
        PageDto page = PageDto.format(entity, count);
        // Null or non-positive totals skip the page query and return page data only.
        if (count == null || count <= 0) {
            return ResultWithPagerDto.success(page);
        }

        List<CustomEmailSubscribeRecordView> customEmailSubscribeRecordViews = mapper.pageList(entity);
        // A positive count with no rows returned returns the empty page.
        if(CollectionUtils.isEmpty(customEmailSubscribeRecordViews)){
            return ResultWithPagerDto.success(page);
        }
        // Views are returned as produced by the mapper, with no DTO conversion.
        return ResultWithPagerDto.success(page, customEmailSubscribeRecordViews);
    }

    @Override
    public List<CustomEmailSubscribeRecordExportDto> export(CustomEmailSubscribeRecordSearchEntity entity) throws ServiceException {
        // Uses whatever paging fields the request already holds; no count query runs first.
        List<CustomEmailSubscribeRecordView> customEmailSubscribeRecordVies = mapper.pageList(entity);

        if(CollectionUtils.isEmpty(customEmailSubscribeRecordVies)){
            // Null or empty results give Collections.emptyList(), which cannot be modified by the
            // caller.
            return Collections.emptyList();
        }

        List<CustomEmailSubscribeRecordExportDto> dtos = Lists.newArrayList();
        customEmailSubscribeRecordVies.forEach(item -> {
            CustomEmailSubscribeRecordExportDto dto = new CustomEmailSubscribeRecordExportDto();
            // Copies only same-named, type-compatible properties; export fields without a match in
            // the view stay at their defaults.
            BeanUtils.copyProperties(item, dto);
            dtos.add(dto);
        });

        return dtos;
    }
}
