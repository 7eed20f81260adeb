/*
 * Builds a paged SalesDpsDw report with an amount total, for the criteria in
 * BaseIbReportListEntity. searchList asks the mapper for a row count first and builds the page
 * info from it. When nothing matches, it stops early with a result that holds only that page info.
 * Otherwise it fetches the summed row and the page of rows, and the convertTableToDto overloads
 * turn each row into a DTO with a readable type label. Any failure is logged and rethrown as a
 * ServiceException.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.SalesDpsDwMapper;
import com.crm.manager.service.SalesDpsDwService;
import com.crm.rely.backend.core.dto.base.BaseReportResultDto;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.sales.SalesDpsDwDto;
import com.crm.rely.backend.core.dto.sales.SalesDpsDwSumDto;
import com.crm.rely.backend.core.entity.base.BaseIbReportListEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.pojo.table.SalesDpsDwTable;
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
public class SalesDpsDwServiceImpl implements SalesDpsDwService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private SalesDpsDwMapper salesDpsDwMapper;

    @Override
    public BaseReportResultDto<List<SalesDpsDwDto>, SalesDpsDwSumDto> searchList(BaseIbReportListEntity entity, InfoEntity infoEntity) throws ServiceException {

            try {
                // The count runs first because both the early return and the page info depend on
                // it, so the sum and list queries are skipped when it is null or zero.
                Integer count = salesDpsDwMapper.countSearch(entity);
                PageDto pageDto = FormatPage.format(entity.getPage(),count);
                if(count == null || count == 0) {
                    return new BaseReportResultDto(200,"search_success",pageDto);
                }
                // Only the amount is taken from the summed row, and its other fields are ignored.
                SalesDpsDwTable sumView = salesDpsDwMapper.sumSearch(entity);
                SalesDpsDwSumDto sumDto = new SalesDpsDwSumDto();
                sumDto.setAmount(sumView.getAmount());
                List<SalesDpsDwTable> tables = salesDpsDwMapper.listSearch(entity);
                List<SalesDpsDwDto> dtos = convertTableToDto(tables);
                return new BaseReportResultDto(200,"search_success",dtos,sumDto,pageDto);
            }catch (Exception e) {
                // Logging with the exception keeps the stack trace, which the rethrown
                // ServiceException does not carry because it is built from the message alone.
                logger.error(e.getMessage(),e);
                throw new ServiceException(e.getMessage());
            }
    }

    private SalesDpsDwDto convertTableToDto(SalesDpsDwTable table) {
        SalesDpsDwDto dto = new SalesDpsDwDto();
        BeanUtils.copyProperties(table,dto);
        // Type 0 is labelled TRADE and every other value is labelled DW, so rows with dwType 1 or
        // 2 both show DW.
        if(table.getDwType() == 0) {
            dto.setDwTypeName("TRADE");
        }else{
            dto.setDwTypeName("DW");
        }
        return dto;
    }
    /**
     * Keeps the mapper's row order, one DTO per row, and an empty input gives an empty list.
     */
    private List<SalesDpsDwDto> convertTableToDto(List<SalesDpsDwTable> tables) {
        List<SalesDpsDwDto> dtos = Lists.newArrayList();
        for(SalesDpsDwTable table : tables) {
            dtos.add(convertTableToDto(table));
        }
        return dtos;
    }
}
