/*
 * Serves the DPS salary record report, returning rows together with a summary object. The request
 * body is the shared report filter. A caller with the sales prefix has its salesId forced to its
 * own id, while other callers query with the salesId they supplied.
 */
package com.crm.manager.controller;

import com.crm.manager.service.SalesDpsSalaryRecordService;
import com.crm.rely.backend.core.constant.PrefixEnum;
import com.crm.rely.backend.core.dto.base.BaseReportResultDto;
import com.crm.rely.backend.core.dto.sales.SalesDpsSalaryRecordDto;
import com.crm.rely.backend.core.dto.sales.SalesDpsSalaryRecordSumDto;
import com.crm.rely.backend.core.entity.base.BaseIbReportListEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/sales/dps/salary/record")
public class SalesDpsSalaryRecordController {

    @Autowired
    private SalesDpsSalaryRecordService salesDpsSalaryRecordService;

    @PostMapping("/search/list")
    public BaseReportResultDto<List<SalesDpsSalaryRecordDto>, SalesDpsSalaryRecordSumDto> searchList(@RequestBody BaseIbReportListEntity baseReportListEntity, InfoEntity infoEntity) throws ServiceException {
        // Calling equals on the constant keeps a null prefix from throwing, and getIbInfo() is
        // read only inside this branch.
        if (PrefixEnum.PREFIX_SALE.equals(infoEntity.getPrefix())) {
            baseReportListEntity.setSalesId(infoEntity.getIbInfo().getId()); //设置为当前业务
        }
        // Only the filter is handed on, so salesId is the only caller-based scoping this service
        // call receives.
        return salesDpsSalaryRecordService.searchList(baseReportListEntity);
    }
}
