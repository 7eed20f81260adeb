/*
 * Declares one volume commission report query that takes a BaseIbReportListEntity and an
 * InfoEntity and returns the row list paired with a SalesDpsVolumeCommissionSumDto. It declares a
 * broad Exception rather than ServiceException, so callers must catch Exception.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseReportResultDto;
import com.crm.rely.backend.core.dto.sales.SalesDpsVolumeCommissionDto;
import com.crm.rely.backend.core.dto.sales.SalesDpsVolumeCommissionSumDto;
import com.crm.rely.backend.core.entity.base.BaseIbReportListEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;

import java.util.List;

public interface SalesDpsVolumeCommissionService {

    /**
     * 交易量佣金列表
     *
     * @return
     */
    BaseReportResultDto<List<SalesDpsVolumeCommissionDto>, SalesDpsVolumeCommissionSumDto> searchList(
            BaseIbReportListEntity salesDpsVolumeCommissionEntity,
            InfoEntity infoEntity
    ) throws Exception;

}
