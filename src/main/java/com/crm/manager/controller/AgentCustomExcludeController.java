/*
 * Offers CRUD endpoints for agent custom exclusions, delegating all work to
 * AgentCustomExcludeService. Add, delete and update bean-validate their bodies and reply with a
 * bare success once the service returns. Any failure reaches the client as a thrown exception
 * rather than an error result.
 */
package com.crm.manager.controller;

import com.crm.manager.service.AgentCustomExcludeService;
import com.crm.rely.backend.core.dto.agent.exclude.AgentCustomExcludeListDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.entity.agent.exclude.AgentCustomExcludeAddEntity;
import com.crm.rely.backend.core.entity.agent.exclude.AgentCustomExcludeDeleteEntitys;
import com.crm.rely.backend.core.entity.agent.exclude.AgentCustomExcludeSearchEntity;
import com.crm.rely.backend.core.entity.agent.exclude.AgentCustomExcludeUpdateEntity;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/agent/exclude")
public class AgentCustomExcludeController {

    @Autowired
    private AgentCustomExcludeService service;

    /**
     * Success is only returned if service.add completes without throwing; there is no error-result
     * path here.
     */
    @PostMapping("/add")
    public BaseResultDto add(@Validated @RequestBody AgentCustomExcludeAddEntity entity) throws Exception{
        service.add(entity);
        return BaseResultDto.success();
    }

    /**
     * Deletes the whole batch carried by the plural entity in one service call.
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@Validated @RequestBody AgentCustomExcludeDeleteEntitys entitys) throws Exception {
        service.delete(entitys);
        return BaseResultDto.success();
    }

    @PostMapping("/update")
    public BaseResultDto update(@Validated @RequestBody AgentCustomExcludeUpdateEntity entity) throws Exception {
        service.update(entity);
        return BaseResultDto.success();
    }

    @PostMapping("/search/list")
    public ResultWithPagerDto<AgentCustomExcludeListDto> pageList(@RequestBody AgentCustomExcludeSearchEntity entity) throws Exception {
        return   service.searchPageList(entity);
    }

    @PostMapping("/search/single")
    public BaseResultDto searchSingle(@Validated @RequestBody SingleLongEntity entity) throws Exception {
        // Whatever the service returns, including null, is wrapped as a success result.
        AgentCustomExcludeListDto result = service.searchSingle(entity);
        return BaseResultDto.success(result);
    }
}
