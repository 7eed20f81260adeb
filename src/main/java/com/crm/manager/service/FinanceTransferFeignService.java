/*
 * Declares an OpenFeign client for transfer management on PAY-SERVICE. Approve and delete act on a
 * transfer, while list and single read transfers either paged or by id. Every method posts its
 * validated entity as a JSON body under the base path and declares Exception for a failed call.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.finance.transfer.FinanceTransferSearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.finance.transfer.FinanceTransferApproveEntity;
import com.crm.rely.backend.core.entity.finance.transfer.FinanceTransferDeleteEntity;
import com.crm.rely.backend.core.entity.finance.transfer.FinanceTransferSearchEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "PAY-SERVICE", path = "/transfer/manager")
public interface FinanceTransferFeignService {

    @PostMapping("/approve")
    BaseResultDto approve(@RequestBody @Validated FinanceTransferApproveEntity entity) throws Exception;

    @PostMapping("/delete")
    BaseResultDto delete(@RequestBody @Validated FinanceTransferDeleteEntity entity) throws Exception;

    /**
     * Returns a result that carries a pager; this client has no export counterpart.
     */
    @PostMapping("/list")
    ResultWithPagerDto<FinanceTransferSearchDto> searcherList(@RequestBody @Validated FinanceTransferSearchEntity searchEntity) throws Exception;

    /**
     * Reads one transfer by the id inside a SingleLongEntity.
     */
    @PostMapping("/single")
    BaseResultDto<FinanceTransferSearchDto> searcherSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception;
}
