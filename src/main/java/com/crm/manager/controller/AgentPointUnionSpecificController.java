/*
 * Handles specific point settings for agent point unions. Creation goes straight to the Feign
 * client. List and single lookups go through the local AgentPointUnionSpecificService. The list
 * search is scoped to the caller by overwriting its stamp with the one from the caller's IB info.
 */
package com.crm.manager.controller;

import com.crm.manager.service.AgentPointUnionSpecificService;
import com.crm.manager.service.ib.AgentPointUnionSpecificFeignService;
import com.crm.rely.backend.core.dto.agent.point.AgentPointUnionSpecificDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.entity.agent.point.AgentPointUnionSpecificAddEntity;
import com.crm.rely.backend.core.entity.agent.point.AgentPointUnionSpecificListEntity;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/agent/point/specific")
public class AgentPointUnionSpecificController {

    @Autowired
    private AgentPointUnionSpecificFeignService agentPointUnionSpecificFeignService;
    @Autowired
    private AgentPointUnionSpecificService agentPointUnionSpecificService;

    /**
     * The body is forwarded unchanged without validation; infoEntity is accepted but not read.
     */
    @PostMapping("/add")
    public BaseResultDto<Object> add(@RequestBody AgentPointUnionSpecificAddEntity entity, InfoEntity infoEntity) throws Exception {
        return agentPointUnionSpecificFeignService.add(entity);
    }

    @PostMapping("/search/list")
    public BaseResultWithPagerDto<List<AgentPointUnionSpecificDto>> searchList(@RequestBody AgentPointUnionSpecificListEntity entity, InfoEntity infoEntity) throws ServiceException {
        // Any stamp sent in the body is replaced by the caller's stamp, so a caller cannot widen
        // the search past it.
        entity.setStamp(infoEntity.getIbInfo().getStamp());
        return agentPointUnionSpecificService.searchList(entity);
    }

    @PostMapping("/search/single")
    public BaseResultDto<AgentPointUnionSpecificDto> searchSingle(@RequestBody SingleLongEntity entity, InfoEntity infoEntity) throws ServiceException {
        // Only the id from the body is used, and the service result is wrapped as success even
        // when it is null.
        return BaseResultDto.success(agentPointUnionSpecificService.searchSingle(entity.getId()));
    }
}
