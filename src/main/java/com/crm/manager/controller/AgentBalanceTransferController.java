/*
 * Lists, fetches and approves agent balance transfers through AgentBalanceTransferService. The
 * list and approve endpoints return the service's result directly, while the single lookup wraps
 * whatever the service returns in a success result. None of the bodies is @Validated, and the
 * caller info parameter is not used by any endpoint.
 */
package com.crm.manager.controller;

import com.crm.manager.service.AgentBalanceTransferService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.ib.balance.AgentBalanceTransferDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.ib.balance.AgentBalanceTransferApproveEntity;
import com.crm.rely.backend.core.entity.ib.balance.AgentBalanceTransferListEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/agent/balance/transfer")
public class AgentBalanceTransferController {

    @Autowired
    private AgentBalanceTransferService agentBalanceTransferService;

    /**
     * Defaults list
     */
    @PostMapping("/search/list")
    public BaseResultWithPagerDto<List<AgentBalanceTransferDto>> searchList(@RequestBody AgentBalanceTransferListEntity entity,
                                                                            InfoEntity infoEntity) throws Exception {
        // The paged result from the service is returned without being wrapped.
        return agentBalanceTransferService.searchList(entity);
    }

    /**
     * Single
     */
    @PostMapping("/search/single")
    public BaseResultDto<AgentBalanceTransferDto> searchSingle(@RequestBody SingleLongEntity entity,
                                                               InfoEntity infoEntity) throws Exception {
        // The whole entity goes to the service, and its return value, including null, is wrapped
        // in success here rather than by the service.
        return BaseResultDto.success(agentBalanceTransferService.searchSingle(entity));
    }

    /**
     * Approve
     */
    @PostMapping("/approve")
    public BaseResultDto<Object> approve(@RequestBody AgentBalanceTransferApproveEntity entity,
                                                   InfoEntity infoEntity) throws Exception {
        // The approval body is forwarded exactly as received, so any status check is left to the
        // service.
        return agentBalanceTransferService.approve(entity);
    }

}
