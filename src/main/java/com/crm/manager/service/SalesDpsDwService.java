/*
 * Declares one report query over DPS deposit data. It takes a BaseIbReportListEntity filter plus
 * an InfoEntity and returns a BaseReportResultDto that carries both the row list and a separate
 * SalesDpsDwSumDto.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseReportResultDto;
import com.crm.rely.backend.core.dto.sales.SalesDpsDwDto;
import com.crm.rely.backend.core.dto.sales.SalesDpsDwSumDto;
import com.crm.rely.backend.core.entity.base.BaseIbReportListEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

public interface SalesDpsDwService {
    /**
     * 存款数据
     *
     * @return
     * @throws ServiceException
     */
    BaseReportResultDto<List<SalesDpsDwDto>, SalesDpsDwSumDto> searchList(BaseIbReportListEntity searchEntity, InfoEntity info) throws ServiceException;
}
