/*
 * Declares an OpenFeign client for deposit management on PAY-SERVICE. Approve and delete change a
 * deposit, two search calls read deposits either paged or by id, and export fetches an unpaged
 * list. Parameters carry Spring's @Validated, and each body is sent as JSON in a POST under the
 * base path.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.finance.deposit.FinanceDepositDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.finance.deposit.FinanceDepositApproveEntity;
import com.crm.rely.backend.core.entity.finance.deposit.FinanceDepositDeleteEntity;
import com.crm.rely.backend.core.entity.finance.deposit.FinanceDepositSearchListEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "PAY-SERVICE", path = "/finance/deposit/manager")
public interface FinanceDepositFeignService {

    @PostMapping("/approve")
    BaseResultDto approve(@RequestBody @Validated FinanceDepositApproveEntity entity) throws Exception;

    @PostMapping("/delete")
    BaseResultDto delete(@RequestBody @Validated FinanceDepositDeleteEntity entity) throws Exception;

    /**
     * Unlike the other methods here, this one declares no checked exception, so callers need no
     * throws clause or catch for it.
     */
    @PostMapping("/searcher/list")
    ResultWithPagerDto<FinanceDepositDto> searcherList(@RequestBody @Validated FinanceDepositSearchListEntity searchEntity);

    @PostMapping("/export")
    BaseResultDto<List<FinanceDepositDto>> export(@RequestBody @Validated FinanceDepositSearchListEntity searchEntity) throws Exception;

    /**
     * Looks up a single deposit by the id wrapped in a SingleLongEntity body.
     */
    @PostMapping("/searcher/single")
    BaseResultDto<FinanceDepositDto> searcherSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception;
}
