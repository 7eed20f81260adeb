/*
 * Serves a paged salary-record report with a totals row, for BaseIbReportListEntity criteria.
 * searchList counts matches first and builds the page info from the count. When the count is null
 * or zero it returns only that page info; otherwise it runs the sum and list queries and copies
 * each result into its DTO by matching property names. Unlike SalesDpsDwServiceImpl, the whole sum
 * row is copied instead of picked field by field, and a missing sum row becomes a null sum instead
 * of an error. Failures are logged and rethrown through ServiceException.exception.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.SalesDpsSalaryRecordMapper;
import com.crm.manager.service.SalesDpsSalaryRecordService;
import com.crm.rely.backend.core.dto.base.BaseReportResultDto;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.sales.SalesDpsSalaryRecordDto;
import com.crm.rely.backend.core.dto.sales.SalesDpsSalaryRecordSumDto;
import com.crm.rely.backend.core.entity.base.BaseIbReportListEntity;
import com.crm.rely.backend.core.pojo.table.SalesDpsSalaryRecordTable;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.util.FormatPage;
import com.google.common.collect.Lists;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SalesDpsSalaryRecordServiceImpl implements SalesDpsSalaryRecordService {
    private final Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private SalesDpsSalaryRecordMapper salesDpsSalaryRecordMapper;
    @Override
    public BaseReportResultDto<List<SalesDpsSalaryRecordDto>, SalesDpsSalaryRecordSumDto> searchList(BaseIbReportListEntity entity) throws ServiceException {
        try {
            // The count comes first: it sizes the page info and decides whether the sum and list
            // queries run at all.
            Integer count = salesDpsSalaryRecordMapper.countSearch(entity);
            PageDto pageDto = FormatPage.format(entity.getPage(),count);
            if(count == null || count == 0) {
                return new BaseReportResultDto(200,"search_success",pageDto);
            }
            // The sum row is copied in full by property name, so every total the table type shares
            // with the sum DTO is carried over, and a null row yields a null sum.
            SalesDpsSalaryRecordSumDto sumDto = convertSumTableToDto(salesDpsSalaryRecordMapper.sumSearch(entity));
            List<SalesDpsSalaryRecordDto> dtos = convertTableToDtoList(salesDpsSalaryRecordMapper.listSearch(entity));
            return new BaseReportResultDto(200,"search_success",dtos,sumDto,pageDto);
        }catch (Exception e) {
            logger.error(e.getMessage(),e);
            // The stack trace stays in the log, while the thrown exception keeps only the message.
            throw ServiceException.exception(e.getMessage());
        }
    }

    private SalesDpsSalaryRecordSumDto convertSumTableToDto(SalesDpsSalaryRecordTable table) {
        if(table == null) {
            return null;
        }
        SalesDpsSalaryRecordSumDto dto = new SalesDpsSalaryRecordSumDto();
        BeanUtils.copyProperties(table,dto);
        return dto;
    }
    private SalesDpsSalaryRecordDto convertTableToDto(SalesDpsSalaryRecordTable table) {
        // A null row maps to a null entry, so the list keeps one element per mapper row, in order.
        if(table == null) {
            return null;
        }
        SalesDpsSalaryRecordDto dto = new SalesDpsSalaryRecordDto();
        BeanUtils.copyProperties(table,dto);
        return dto;
    }
    /**
     * Builds a new list on each call, and an empty input gives an empty list.
     */
    private List<SalesDpsSalaryRecordDto> convertTableToDtoList(List<SalesDpsSalaryRecordTable> tables) {
        List<SalesDpsSalaryRecordDto> dtos = Lists.newArrayList();
        for(SalesDpsSalaryRecordTable table : tables) {
            dtos.add(convertTableToDto(table));
        }
        return dtos;
    }
}
