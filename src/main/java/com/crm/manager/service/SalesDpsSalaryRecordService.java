/*
 * Declares a single report query for turnover salary records. It takes a BaseIbReportListEntity
 * and returns a BaseReportResultDto pairing the SalesDpsSalaryRecordDto rows with a
 * SalesDpsSalaryRecordSumDto. Unlike the DW report, it takes no InfoEntity.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseReportResultDto;
import com.crm.rely.backend.core.dto.sales.SalesDpsSalaryRecordDto;
import com.crm.rely.backend.core.dto.sales.SalesDpsSalaryRecordSumDto;
import com.crm.rely.backend.core.entity.base.BaseIbReportListEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

public interface SalesDpsSalaryRecordService {


    /**
     * 流水薪酬列表
     *
     * @param listEntity
     * @return
     * @throws ServiceException
     */
    BaseReportResultDto<List<SalesDpsSalaryRecordDto>, SalesDpsSalaryRecordSumDto> searchList(BaseIbReportListEntity listEntity) throws ServiceException;
}
