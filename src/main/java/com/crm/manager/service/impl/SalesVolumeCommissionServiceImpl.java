/*
 * Builds the sales commission report in two forms: a paged list with a totals row, and an unpaged
 * list for export. Both call the mapper's listSearch with the same filter entity and map each view
 * with convertViewToDto. The paged form also runs countSearch and sumSearch first.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.SalesVolumeCommissionMapper;
import com.crm.manager.service.SalesVolumeCommissionService;
import com.crm.rely.backend.core.dto.base.BaseReportResultDto;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.sales.SalesVolumeCommissionDto;
import com.crm.rely.backend.core.dto.sales.SalesVolumeCommissionSumDto;
import com.crm.rely.backend.core.entity.sales.SalesVolumeCommissionListEntity;
import com.crm.rely.backend.core.pojo.view.SalesVolumeCommissionView;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.util.FormatPage;
import com.google.common.collect.Lists;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 销售提成报表
 */
@Service
public class SalesVolumeCommissionServiceImpl implements SalesVolumeCommissionService {
    @Autowired
    private SalesVolumeCommissionMapper salesVolumeCommissionMapper;

    @Override
    public BaseReportResultDto<List<SalesVolumeCommissionDto>, SalesVolumeCommissionSumDto> findSalesVolumeCommission(SalesVolumeCommissionListEntity entity) throws ServiceException {
        // The count comes first; null or zero returns only the pager, with no list and no totals.
        Integer count = salesVolumeCommissionMapper.countSearch(entity);
        PageDto pageDto = FormatPage.format(entity.getPage(),count);
        if(count == null || count == 0){
            return new BaseReportResultDto(200,"search_success",pageDto);
        }
        // Totals come from sumSearch on the same entity and are copied into the sum DTO; this
        // happens only when the count is positive.
        SalesVolumeCommissionView sumView = salesVolumeCommissionMapper.sumSearch(entity);
        SalesVolumeCommissionSumDto sumDto = SalesVolumeCommissionSumDto.getInstance();
        BeanUtils.copyProperties(sumView,sumDto);
        List<SalesVolumeCommissionView> views = salesVolumeCommissionMapper.listSearch(entity);
        List<SalesVolumeCommissionDto> dtos = Lists.newArrayList();
        for(SalesVolumeCommissionView view : views){
            dtos.add(convertViewToDto(view));
        }
        return new BaseReportResultDto(200,"search_success",dtos,sumDto,pageDto);
    }

    @Override
    public List<SalesVolumeCommissionDto> findSalesVolumeExportCommission(SalesVolumeCommissionListEntity entity) throws ServiceException {
        // The page is nulled before listSearch, so the export uses the report's query without its
        // page argument. This changes the caller's entity.
        entity.setPage(null);
        List<SalesVolumeCommissionView> views = salesVolumeCommissionMapper.listSearch(entity);
        List<SalesVolumeCommissionDto> dtos = Lists.newArrayList();
        for(SalesVolumeCommissionView view : views){
            dtos.add(convertViewToDto(view));
        }
        return dtos;
    }

    /**
     * A plain property copy with no derived names, unlike the record services.
     */
    private SalesVolumeCommissionDto convertViewToDto(SalesVolumeCommissionView view){
        SalesVolumeCommissionDto dto = new SalesVolumeCommissionDto();
        BeanUtils.copyProperties(view,dto);
        return dto;
    }
}
