/*
 * Declares an OpenFeign client for client withdrawal management on PAY-SERVICE. Approval is split
 * across three POST endpoints: one takes a general approve entity, and two overloads of
 * approveByManager differ only by parameter type. Delete, paged search, unpaged export and single
 * lookup sit alongside them. Each call is routed under the base path and declares Exception.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.finance.withdraw.FinanceWithdrawDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.finance.withdraw.FinanceWithdrawApproveChannelEntity;
import com.crm.rely.backend.core.entity.finance.withdraw.FinanceWithdrawApproveEntity;
import com.crm.rely.backend.core.entity.finance.withdraw.FinanceWithdrawApproveManagerEntity;
import com.crm.rely.backend.core.entity.finance.withdraw.FinanceWithdrawDeleteEntity;
import com.crm.rely.backend.core.entity.finance.withdraw.FinanceWithdrawSearchListEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "PAY-SERVICE", path = "/withdraw/manager")
public interface FinanceWithdrawFeignService {

    @PostMapping("/approve")
    BaseResultDto approve(@RequestBody @Validated FinanceWithdrawApproveEntity entity) throws Exception;

    /**
     * Java picks this overload or the channel one at compile time from the argument's static type,
     * so the declared entity type decides whether /approve/manager or /approve/channel is called.
     */
    @PostMapping("/approve/manager")
    BaseResultDto approveByManager(@RequestBody @Validated FinanceWithdrawApproveManagerEntity entity) throws Exception;

    @PostMapping("/approve/channel")
    BaseResultDto approveByManager(@RequestBody @Validated FinanceWithdrawApproveChannelEntity entity) throws Exception;

    @PostMapping("/delete")
    BaseResultDto delete(@RequestBody @Validated FinanceWithdrawDeleteEntity entity) throws Exception;

    @PostMapping("/searcher/list")
    ResultWithPagerDto<FinanceWithdrawDto> searcherList(@RequestBody @Validated FinanceWithdrawSearchListEntity entity) throws Exception;

    /**
     * Returns the matching withdrawals as a plain list in a result wrapper, without a pager, for
     * export.
     */
    @PostMapping("/searcher/list/export")
    BaseResultDto<List<FinanceWithdrawDto>> searcherListExport(FinanceWithdrawSearchListEntity entity) throws Exception;

    @PostMapping("/searcher/single")
    BaseResultDto<FinanceWithdrawDto> searcherSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception;

}
