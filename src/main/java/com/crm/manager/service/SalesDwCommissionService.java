/*
 * Declares two reads over DW commission data that share one SalesDwCommissionListEntity filter.
 * dwCommissionList returns the rows paired with a SalesDwCommissionSumDto in a
 * BaseReportResultDto. dwCommissionExportList returns only a plain List of rows, with no sum, for
 * export. Both declare ServiceException.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseReportResultDto;
import com.crm.rely.backend.core.dto.sales.SalesDwCommissionDto;
import com.crm.rely.backend.core.dto.sales.SalesDwCommissionSumDto;
import com.crm.rely.backend.core.entity.sales.SalesDwCommissionListEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

public interface SalesDwCommissionService {

    /**
     * 获取佣金
     *
     * @param salesDwCommissionListEntity
     * @return
     */
    BaseReportResultDto<List<SalesDwCommissionDto>, SalesDwCommissionSumDto> dwCommissionList(SalesDwCommissionListEntity salesDwCommissionListEntity) throws ServiceException;

    /**
     * 佣金导出
     *
     * @param salesDwCommissionListEntity
     * @return
     */
    List<SalesDwCommissionDto> dwCommissionExportList(SalesDwCommissionListEntity salesDwCommissionListEntity) throws ServiceException;
}
