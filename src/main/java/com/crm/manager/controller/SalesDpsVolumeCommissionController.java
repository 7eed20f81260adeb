/*
 * Serves the DPS volume commission report as rows plus a summary object. It follows the same rule
 * as the other DPS report endpoints: a caller with the sales prefix has its query pinned to its
 * own id, and then both the filter and the caller's InfoEntity go to the service.
 */
package com.crm.manager.controller;

import com.crm.manager.service.SalesDpsVolumeCommissionService;
import com.crm.rely.backend.core.constant.PrefixEnum;
import com.crm.rely.backend.core.dto.base.BaseReportResultDto;
import com.crm.rely.backend.core.dto.sales.SalesDpsVolumeCommissionDto;
import com.crm.rely.backend.core.dto.sales.SalesDpsVolumeCommissionSumDto;
import com.crm.rely.backend.core.entity.base.BaseIbReportListEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/sales/dps/volume/commission")
public class SalesDpsVolumeCommissionController {

    @Autowired
    private SalesDpsVolumeCommissionService salesDpsVolumeCommissionService;

    @PostMapping("/search/list")
    public BaseReportResultDto<List<SalesDpsVolumeCommissionDto>, SalesDpsVolumeCommissionSumDto> searchList(@RequestBody BaseIbReportListEntity baseReportListEntity, InfoEntity infoEntity) throws Exception {
        // A non-sales caller, or one whose prefix is null, skips this step and keeps the salesId
        // from the body.
        if (PrefixEnum.PREFIX_SALE.equals(infoEntity.getPrefix())) {
            baseReportListEntity.setSalesId(infoEntity.getIbInfo().getId()); //设置为当前业务
        }
        // The service also receives infoEntity, so the caller's details travel with the filter.
        return salesDpsVolumeCommissionService.searchList(baseReportListEntity,infoEntity);
    }
}
