/*
 * Reads commission record data for a paged listing and for export, and applies the signed amount
 * changes sent by the manual commission service. Both reads turn SalesCommissionRecordView rows
 * into SalesCommissionRecordDto by copying bean properties. processAfterManualCommissionRecord is
 * the only write, and it hands the record straight to the mapper.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.SalesCommissionRecordMapper;
import com.crm.manager.service.SalesCommissionRecordService;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.sales.SalesCommissionRecordDto;
import com.crm.rely.backend.core.entity.sales.SalesCommissionRecordListEntity;
import com.crm.rely.backend.core.pojo.table.SalesCommissionRecordTable;
import com.crm.rely.backend.core.pojo.view.SalesCommissionRecordView;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.util.FormatPage;
import com.google.common.collect.Lists;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * sales_commission_record table
 * service implement
 *
 */
@Service
public class SalesCommissionRecordServiceImpl implements SalesCommissionRecordService {
    private static final Logger log = LoggerFactory.getLogger(SalesCommissionRecordServiceImpl.class);

    @Autowired
    private SalesCommissionRecordMapper salesCommissionRecordMapper;

    @Override
    public BaseResultWithPagerDto<List<SalesCommissionRecordDto>> commissionRecords(SalesCommissionRecordListEntity entity) throws ServiceException {
        // Counting first lets the pager be built for an empty result; a null or zero count returns
        // it without running listSearch.
        Integer count = salesCommissionRecordMapper.countSearch(entity);
        PageDto pageDto = FormatPage.format(entity.getPage(), count);
        if(count == null || count == 0) {
            return new BaseResultWithPagerDto<>(200, "search_success", pageDto);
        }
        List<SalesCommissionRecordView> views = salesCommissionRecordMapper.listSearch(entity);
        List<SalesCommissionRecordDto> dtos = Lists.newArrayList();
        for(SalesCommissionRecordView view : views) {
            dtos.add(convertViewToDto(view));
        }
        return new BaseResultWithPagerDto<>(200, "search_success", pageDto, dtos);
    }

    @Override
    public List<SalesCommissionRecordDto> commissionExportRecords(SalesCommissionRecordListEntity entity) throws ServiceException {
        // Clearing page on the caller's entity runs the same listSearch filter as the paged view
        // without its page argument; the caller's entity stays changed after the call.
        entity.setPage(null);
        List<SalesCommissionRecordView> views = salesCommissionRecordMapper.listSearch(entity);
        List<SalesCommissionRecordDto> dtos = Lists.newArrayList();
        for(SalesCommissionRecordView view : views) {
            dtos.add(convertViewToDto(view));
        }
        return dtos;
    }

    @Override
    public void processAfterManualCommissionRecord(SalesCommissionRecordTable table) throws ServiceException {
        // The record's sales id and ym select the row, and its amount fields hold signed values
        // such as -500 to reverse an entry; with no @Transactional of its own, this runs inside
        // the caller's transaction.
        salesCommissionRecordMapper.updateAmountBySalesIdAndYm(table);
    }

    private SalesCommissionRecordDto convertViewToDto(SalesCommissionRecordView view) {
        SalesCommissionRecordDto dto = new SalesCommissionRecordDto();
        // Copies properties with matching names and compatible types.
        BeanUtils.copyProperties(view, dto);
        return dto;
    }
}
