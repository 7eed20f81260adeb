package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseReportResultDto;
import com.crm.rely.backend.core.dto.sales.SalesVolumeCommissionDto;
import com.crm.rely.backend.core.dto.sales.SalesVolumeCommissionSumDto;
import com.crm.rely.backend.core.entity.sales.SalesVolumeCommissionListEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

/**
 * 销售与佣金统计
 */
public interface SalesVolumeCommissionService {

    /**
     * 销售与佣金统计列表
     * @param request 请求参数
     * @throws ServiceException
     */
    BaseReportResultDto<List<SalesVolumeCommissionDto>, SalesVolumeCommissionSumDto> findSalesVolumeCommission(
            SalesVolumeCommissionListEntity request) throws ServiceException;

    /**
     * 销售与佣金统计导出列表
     * @param request 请求参数
     * @throws ServiceException
     */
    List<SalesVolumeCommissionDto> findSalesVolumeExportCommission(
            SalesVolumeCommissionListEntity request) throws ServiceException;
}
