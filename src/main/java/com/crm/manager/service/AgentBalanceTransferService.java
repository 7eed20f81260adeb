/*
 * Feign client for agent balance transfer requests on IB-SERVICE: a paged search, a single lookup
 * by id and an approval call, all POSTs under /manage/service/agent/balance/transfer.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.ib.balance.AgentBalanceTransferDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.ib.balance.AgentBalanceTransferApproveEntity;
import com.crm.rely.backend.core.entity.ib.balance.AgentBalanceTransferListEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * searchSingle declares AgentBalanceTransferDto directly instead of a BaseResultDto wrapper, so
 * the response body is decoded straight into the DTO, while searchList and approve decode into
 * wrapper types.
 */
@FeignClient(
        name = "IB-SERVICE",
        path = "/manage/service/agent/balance/transfer"
)
public interface AgentBalanceTransferService {

    /**
     * 查询代理余额转移申请列表
     */
    @PostMapping("/search/list")
    BaseResultWithPagerDto<List<AgentBalanceTransferDto>> searchList(AgentBalanceTransferListEntity listEntity) throws Exception;

    /**
     * 查询单个代理余额转移申请
     */
    @PostMapping("/search/single")
    AgentBalanceTransferDto searchSingle(SingleLongEntity longEntity) throws Exception;

    /**
     * 审批代理余额转移申请
     */
    @PostMapping("/approve")
    BaseResultDto<Object> approve(AgentBalanceTransferApproveEntity approveEntity) throws Exception;
}
