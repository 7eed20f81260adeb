/*
 * Declares an OpenFeign client with one call, which posts a list of agent-point symbol entities to
 * a remote task service and returns its result wrapper.
 */
package com.crm.manager.service.task;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.agent.point.AgentPointAddSymbolPointEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * The list parameter has no annotation, so it becomes the JSON array body of a POST to
 * /manage/service/agent/union/addSymbol.
 */
@FeignClient(name = "TASK-SERVICE", path = "/manage/service/agent/union")
public interface AgentPointUnionFeignService {

    /**
     * 代理点 增加股票
     *
     * @param agentPointAddSymbolPointEntities
     * @return
     * @throws Exception
     */
    @PostMapping("/addSymbol")
    BaseResultDto<Object> agentPointAddSymbol(
            List<AgentPointAddSymbolPointEntity> agentPointAddSymbolPointEntities) throws Exception;

}
