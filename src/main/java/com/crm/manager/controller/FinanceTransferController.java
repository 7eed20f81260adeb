/*
 * Thin pass-through controller under /finance/transfer. Each of the approve, delete, list-search
 * and single-search endpoints validates its request entity with @Validated and forwards it to
 * FinanceTransferFeignService, returning the service result unchanged. There is no add endpoint
 * and no local logic, so any rule on these operations is applied by the service.
 */
package com.crm.manager.controller;

import com.crm.manager.service.finance.FinanceTransferFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.finance.transfer.FinanceTransferSearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.finance.transfer.FinanceTransferApproveEntity;
import com.crm.rely.backend.core.entity.finance.transfer.FinanceTransferDeleteEntity;
import com.crm.rely.backend.core.entity.finance.transfer.FinanceTransferSearchEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/finance/transfer")
public class FinanceTransferController {

    @Autowired
    private FinanceTransferFeignService financeTransferFeignService;

    @PostMapping("/approve")
    public BaseResultDto approve(@RequestBody @Validated FinanceTransferApproveEntity entity) throws Exception {
        return financeTransferFeignService.approve(entity);
    }

    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated FinanceTransferDeleteEntity entity) throws Exception {
        return financeTransferFeignService.delete(entity);
    }

    @PostMapping("/searcher/list")
    public ResultWithPagerDto<FinanceTransferSearchDto> searcherList(@RequestBody @Validated FinanceTransferSearchEntity entity) throws Exception {
        ResultWithPagerDto<FinanceTransferSearchDto> resultWithPagerDto = financeTransferFeignService.searcherList(entity);
        return resultWithPagerDto;
    }

    @PostMapping("/searcher/single")
    public BaseResultDto searcherSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        BaseResultDto<FinanceTransferSearchDto> resultDto = financeTransferFeignService.searcherSingle(entity);
        return resultDto;
    }
}
