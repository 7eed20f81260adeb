/*
 * Produces a paged volume-commission report with amount and volume totals, for
 * BaseIbReportListEntity criteria. searchList counts first and returns only page info when nothing
 * matches. Otherwise it loads the summed row, copies its amount and volume into the sum DTO, and
 * converts the page of rows. Each row keeps its copied fields and gains a group type label, looked
 * up through CustomGroupType by the row's group type code. Any exception is rethrown as a
 * ServiceException that carries its message only, and nothing is logged here.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.SalesDpsVolumeCommissionMapper;
import com.crm.manager.service.SalesDpsVolumeCommissionService;
import com.crm.rely.backend.core.dto.base.BaseReportResultDto;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.sales.SalesDpsVolumeCommissionDto;
import com.crm.rely.backend.core.dto.sales.SalesDpsVolumeCommissionSumDto;
import com.crm.rely.backend.core.entity.base.BaseIbReportListEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.enums.CustomGroupType;
import com.crm.rely.backend.core.pojo.table.SalesDpsVolumeCommissionTable;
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
public class SalesDpsVolumeCommissionServiceImpl implements SalesDpsVolumeCommissionService {
    final private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private SalesDpsVolumeCommissionMapper salesDpsVolumeCommissionMapper;
    @Override
    public BaseReportResultDto<List<SalesDpsVolumeCommissionDto>, SalesDpsVolumeCommissionSumDto> searchList(BaseIbReportListEntity entity, InfoEntity infoEntity) throws Exception {
        try {
            // The count drives both the page info and the early exit, so the sum and list queries
            // run only when rows exist.
            Integer count = salesDpsVolumeCommissionMapper.countSearch(entity);
            PageDto pageDto = FormatPage.format(entity.getPage(),count);
            if(count == null || count == 0) {
                return new BaseReportResultDto(200,"search_success",pageDto);
            }
            SalesDpsVolumeCommissionTable sumTable = salesDpsVolumeCommissionMapper.sumSearch(entity);
            // Only amount and volume are set from the sum row, and any other sum DTO fields stay
            // at their defaults.
            SalesDpsVolumeCommissionSumDto sumDto = new SalesDpsVolumeCommissionSumDto();
            sumDto.setAmount(sumTable.getAmount());
            sumDto.setVolume(sumTable.getVolume());
            List<SalesDpsVolumeCommissionTable> tables = salesDpsVolumeCommissionMapper.listSearch(entity);
            List<SalesDpsVolumeCommissionDto> dtos = convertTableToDto(tables);
            return new BaseReportResultDto(200,"search_success",dtos,sumDto,pageDto);
        }catch (Exception e) {
            // The caught exception is neither attached nor logged, so only its message reaches the
            // caller.
            throw new ServiceException(e.getMessage());
        }
    }

    private SalesDpsVolumeCommissionDto convertTableToDto(SalesDpsVolumeCommissionTable table) {
        SalesDpsVolumeCommissionDto dto = new SalesDpsVolumeCommissionDto();
        BeanUtils.copyProperties(table,dto);
        // The label comes from the enum entry matched by code: the row's groupType selects a
        // CustomGroupType, and that entry's desc becomes groupTypeName.
        dto.setGroupTypeName(CustomGroupType.matchCode(table.getGroupType()).getDesc());
        return dto;
    }
    private List<SalesDpsVolumeCommissionDto> convertTableToDto(List<SalesDpsVolumeCommissionTable> tables) {
        List<SalesDpsVolumeCommissionDto> dtos = Lists.newArrayList();
        // Produces one DTO per row, in mapper order, and an empty list gives an empty result.
        for (SalesDpsVolumeCommissionTable table : tables) {
            dtos.add(convertTableToDto(table));
        }
        return dtos;
    }
}
