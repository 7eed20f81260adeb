/*
 * Adds a frozen-balance record for an agent by validating the request body and forwarding it to
 * AgentBalanceFrozenFeignService, returning its result unchanged.
 */
package com.crm.manager.controller;

import com.crm.manager.service.AgentBalanceFrozenFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.ib.balance.AgentBalanceFrozenAddEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/agent/balance/frozen")
public class AgentBalanceFrozenController {

    @Autowired
    private AgentBalanceFrozenFeignService agentBalanceFrozenFeignService;

    /**
     * Add
     */
    @PostMapping("/add")
    public BaseResultDto<Object> add(@RequestBody @Validated AgentBalanceFrozenAddEntity entity,
                                               InfoEntity infoEntity) throws Exception {
        // The body is sent exactly as received, with no caller data added.
        return agentBalanceFrozenFeignService.add(entity);
    }

}
