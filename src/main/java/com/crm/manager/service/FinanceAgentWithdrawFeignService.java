/*
 * Declares a Spring Cloud OpenFeign client that forwards agent withdrawal operations to
 * PAY-SERVICE under one base path. Each method becomes a POST whose JSON body is the given entity,
 * and the remote reply is decoded into a result wrapper. A failed call surfaces as a thrown
 * exception, which every method declares.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.finance.withdraw.FinanceAgentWithdrawDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.finance.withdraw.FinanceAgentWithdrawSearchListEntity;
import com.crm.rely.backend.core.entity.finance.withdraw.FinanceWithdrawApproveChannelEntity;
import com.crm.rely.backend.core.entity.finance.withdraw.FinanceWithdrawApproveEntity;
import com.crm.rely.backend.core.entity.finance.withdraw.FinanceWithdrawApproveManagerEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The service name is resolved through service discovery, and this path is put before each mapping
 * below.
 */
@FeignClient(name = "PAY-SERVICE", path = "/manage/service/agent/withdraw")
public interface FinanceAgentWithdrawFeignService {

    @PostMapping("/approve")
    BaseResultDto<Object> approve(@RequestBody FinanceWithdrawApproveEntity entity) throws Exception;

    @PostMapping("/complete")
    BaseResultDto<Object> complete(@RequestBody FinanceWithdrawApproveManagerEntity entity) throws Exception;

    @PostMapping("/channel")
    BaseResultDto<Object> channel(@RequestBody FinanceWithdrawApproveChannelEntity entity) throws Exception;


    /**
     * Returns one page of agent withdrawals. The export call below takes the same search entity
     * but returns a plain list in a result wrapper.
     */
    @PostMapping("/search/list")
    ResultWithPagerDto<FinanceAgentWithdrawDto> searchList(@RequestBody FinanceAgentWithdrawSearchListEntity entity) throws Exception;

    @PostMapping("/search/list/export")
    BaseResultDto<List<FinanceAgentWithdrawDto>> searchListExport(@RequestBody FinanceAgentWithdrawSearchListEntity entity) throws Exception;

    @PostMapping("/search/single")
    BaseResultDto<FinanceAgentWithdrawDto> searchSingle(@RequestBody SingleLongEntity entity) throws Exception;
}
