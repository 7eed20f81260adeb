/*
 * Feign client with a single call that posts an AgentPointUnionSpecificAddEntity to IB-SERVICE to
 * add a special point and returns BaseResultDto<Object>.
 */
package com.crm.manager.service.ib;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.agent.point.AgentPointUnionSpecificAddEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * The add call resolves to /manage/service/agent/point/specific/add.
 */
@FeignClient(name = "IB-SERVICE", path = "/manage/service/agent/point/specific")
public interface AgentPointUnionSpecificFeignService {

    /**
     * 添加特殊点位
     *
     * @param entity params
     * @return Object
     * @throws Exception throw exception
     */
    @PostMapping("/add")
    BaseResultDto<Object> add(AgentPointUnionSpecificAddEntity entity) throws Exception;
}
