/*
 * Declares an OpenFeign client for deposit bonus records on PAY-SERVICE. It offers a paged search,
 * an unpaged export list, a lookup by id and an add call, each sent as a POST under the base path.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.finance.deposit.give.FinanceDepositGiveDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.finance.deposit.give.FinanceDepositGiveAddEntity;
import com.crm.rely.backend.core.entity.finance.deposit.give.FinanceDepositGiveSearchListEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "PAY-SERVICE", path = "/finance/deposit/give/manager")
public interface FinanceDepositGiveFeignService {

    /**
     * Declares no checked exception, unlike the other three methods.
     */
    @PostMapping("/searcher/list")
    ResultWithPagerDto<FinanceDepositGiveDto> searcherList(@RequestBody @Validated FinanceDepositGiveSearchListEntity searchEntity);

    /**
     * Returns the matching records as a plain list inside a result wrapper rather than as a page.
     */
    @PostMapping("/export")
    BaseResultDto<List<FinanceDepositGiveDto>> export(@RequestBody @Validated FinanceDepositGiveSearchListEntity searchEntity) throws Exception;

    /**
     * Fetches one record by the id wrapped in a SingleLongEntity.
     */
    @PostMapping("/searcher/single")
    BaseResultDto<FinanceDepositGiveDto> searcherSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception;

    @PostMapping("/add")
    BaseResultDto add(FinanceDepositGiveAddEntity entity) throws Exception;
}
