/*
 * Feign client with one call that adds an agent balance freeze on IB-SERVICE.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.ib.balance.AgentBalanceFrozenAddEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

@FeignClient(
        value = "IB-SERVICE",
        path = "/manage/service/agent/balance/frozen"
)
public interface AgentBalanceFrozenFeignService {

    /**
     * Posts the entity as the JSON body to /manage/service/agent/balance/frozen/add; the reply has
     * no typed payload.
     */
    @PostMapping("/add")
    BaseResultDto<Object> add(AgentBalanceFrozenAddEntity addEntity) throws Exception;
}
