/*
 * Manages VN agent point configuration by forwarding requests to two Feign clients. Init, points
 * and save go to AgentPointVnFeignService, and addSymbol goes to AgentPointUnionFeignService. None
 * of the bodies are bean-validated. Only the points lookup changes its input, replacing missing
 * agent and customer ids with zero before forwarding.
 */
package com.crm.manager.controller;

import com.crm.manager.service.ib.AgentPointVnFeignService;
import com.crm.manager.service.task.AgentPointUnionFeignService;
import com.crm.rely.backend.core.dto.agent.point.AgentPointUnionDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.agent.point.AgentPointAddSymbolPointEntity;
import com.crm.rely.backend.core.entity.agent.point.AgentPointUnionAddEntity;
import com.crm.rely.backend.core.entity.agent.point.AgentPointUnionPointsSearchSingleEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/agent/point/vn")
public class AgentPointVnController {

    @Autowired
    private AgentPointVnFeignService agentPointVnFeignService;
    @Autowired
    private AgentPointUnionFeignService agentPointUnionFeignService;

    @PostMapping("/init")
    public BaseResultDto<Object> initMasterPoints(@RequestBody AgentPointUnionPointsSearchSingleEntity entity) throws ServiceException {
        return agentPointVnFeignService.initMasterPoints(entity);
    }

    @PostMapping("/points")
    public BaseResultDto<List<AgentPointUnionDto>> points(@RequestBody AgentPointUnionPointsSearchSingleEntity entity, InfoEntity infoEntity) throws ServiceException {
        // Null ids become 0L, so the downstream call always receives both ids; for example a body
        // with only customId 42 is sent as agentId 0 and customId 42.
        if (null == entity.getAgentId()) {
            entity.setAgentId(0L);
        }
        if (null == entity.getCustomId()) {
            entity.setCustomId(0L);
        }
        return agentPointVnFeignService.points(entity);
    }

    @PostMapping("/save")
    public BaseResultDto<Object> savePoints(@RequestBody AgentPointUnionAddEntity entity, InfoEntity infoEntity) throws ServiceException {
        return agentPointVnFeignService.savePoints(entity);
    }

    @PostMapping(value = "/addSymbol")
    BaseResultDto<Object> agentPointAddSymbol(@RequestBody List<AgentPointAddSymbolPointEntity> pointEntities) throws Exception {
        return agentPointUnionFeignService.agentPointAddSymbol(pointEntities);
    }
}
