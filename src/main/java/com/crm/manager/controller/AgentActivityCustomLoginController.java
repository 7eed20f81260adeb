/*
 * Validates each request body and forwards it unchanged to AgentActivityCustomLoginFeignService
 * for add, delete, update, list search and single search under /agent/activity/custom/login. Every
 * endpoint returns the service's result as it comes back, so response shape and error handling are
 * decided by the service. The injected service is the controller's only field and is shared by all
 * five endpoints.
 */
package com.crm.manager.controller;

import com.crm.login.rely.backend.controller.BaseLoginController;
import com.crm.manager.service.AgentActivityCustomLoginFeignService;
import com.crm.rely.backend.core.dto.agent.activity.custom.login.AgentActivityCustomLoginDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.entity.agent.activity.custom.login.AgentActivityCustomLoginAddEntity;
import com.crm.rely.backend.core.entity.agent.activity.custom.login.AgentActivityCustomLoginDeleteEntity;
import com.crm.rely.backend.core.entity.agent.activity.custom.login.AgentActivityCustomLoginSearchEntity;
import com.crm.rely.backend.core.entity.agent.activity.custom.login.AgentActivityCustomLoginUpdateEntity;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/agent/activity/custom/login")
public class AgentActivityCustomLoginController extends BaseLoginController {

    /**
     * Single shared collaborator; each endpoint makes exactly one call on it and adds no logic of
     * its own.
     */
    @Autowired
    private AgentActivityCustomLoginFeignService service;

    /**
     * Add
     */
    @PostMapping("/add")
    public BaseResultDto addManager(@RequestBody @Validated AgentActivityCustomLoginAddEntity entity) throws Exception {
        // With @Validated on the body, Spring rejects a request that breaks the entity's
        // constraints before this call is reached.
        return service.addManager(entity);
    }

    /**
     * Delete
     */
    @PostMapping("/delete")
    public BaseResultDto deleteManager(@RequestBody @Validated AgentActivityCustomLoginDeleteEntity entity) throws Exception {
        return service.deleteManager(entity);
    }

    /**
     * Update
     */
    @PostMapping("/update")
    public BaseResultDto updateManager(@RequestBody @Validated AgentActivityCustomLoginUpdateEntity entity) throws Exception {
        // The update entity is forwarded whole; no field is set or cleared here, unlike
        // controllers that fill in the caller's stamp.
        return service.updateManager(entity);
    }

    /**
     * Search List
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<AgentActivityCustomLoginDto> searchListManager(@RequestBody @Validated AgentActivityCustomLoginSearchEntity entity) throws Exception {
        // The service's paged result is returned directly rather than wrapped in a success result.
        return service.searchListManager(entity);
    }

    /**
     * Search Single
     */
    @PostMapping("/search/single")
    public BaseResultDto searchSingleManager(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // The whole SingleLongEntity is forwarded, not just its id, so the service reads the id
        // itself.
        return service.searchSingleManager(entity);
    }


}
