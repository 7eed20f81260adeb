/*
 * Exposes endpoints under /finance/transfer/risk/remind that forward to
 * FinanceTransferRiskRemindFeignService. Confirm accepts only an id and turns it into an approve
 * request carrying Constants.PASSED_STATUS, so this path cannot set any other status. The two list
 * endpoints share one search entity. /search/list passes it through to searchPageList, while /list
 * forces the status to Constants.APPLY_STATUS before calling searchList.
 */
package com.crm.manager.controller;

import com.crm.manager.service.finance.FinanceTransferRiskRemindFeignService;
import com.crm.rely.backend.core.constant.Constants;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.finance.transfer.risk.remind.FinanceTransferRiskRemindSearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.finance.transfer.risk.remind.FinanceTransferRiskRemindApproveEntity;
import com.crm.rely.backend.core.entity.finance.transfer.risk.remind.FinanceTransferRiskRemindDeleteEntity;
import com.crm.rely.backend.core.entity.finance.transfer.risk.remind.FinanceTransferRiskRemindSearchEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/finance/transfer/risk/remind")
public class FinanceTransferRiskRemindController {

    @Autowired
    private FinanceTransferRiskRemindFeignService financeTransferRiskRemindFeignService;

    @PostMapping("/confirm")
    public BaseResultDto confirm(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // Builds the approve request from scratch, so no field other than id and status reaches
        // the service from this endpoint.
        FinanceTransferRiskRemindApproveEntity financeTransferRiskRemindApproveEntity = new FinanceTransferRiskRemindApproveEntity();
        financeTransferRiskRemindApproveEntity.setId(entity.getId());
        financeTransferRiskRemindApproveEntity.setStatus(Constants.PASSED_STATUS);
        return financeTransferRiskRemindFeignService.approve(financeTransferRiskRemindApproveEntity);
    }

    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated FinanceTransferRiskRemindDeleteEntity entity) throws Exception {
        return financeTransferRiskRemindFeignService.delete(entity);
    }

    @PostMapping("/search/list")
    public BaseResultDto searcherPageList(@RequestBody @Validated FinanceTransferRiskRemindSearchEntity entity) throws Exception {
        BaseResultDto resultWithPagerDto = financeTransferRiskRemindFeignService.searchPageList(entity);
        return resultWithPagerDto;
    }

    @PostMapping("/list")
    public BaseResultDto searchList(@RequestBody @Validated FinanceTransferRiskRemindSearchEntity entity) throws Exception {
        // Any status sent in the body is overwritten. This endpoint therefore always queries with
        // the apply status, whereas /search/list honours the client's status.
        entity.setStatus(Constants.APPLY_STATUS);
        BaseResultDto resultWithPagerDto = financeTransferRiskRemindFeignService.searchList(entity);
        return resultWithPagerDto;
    }

    @PostMapping("/search/single")
    public BaseResultDto searchSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        BaseResultDto<FinanceTransferRiskRemindSearchDto> resultDto = financeTransferRiskRemindFeignService.searchSingle(entity);
        return resultDto;
    }
}
