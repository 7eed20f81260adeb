/*
 * Validates each request body and passes it untouched to AgentActivityEnrollFeignService for
 * adding, deleting, updating, listing and fetching single enrollment records under
 * /agent/activity/enroll. Nothing is added to the request from the caller's session, and each
 * service response is returned as it comes back. All five endpoints share the single injected
 * service field.
 */
package com.crm.manager.controller;

import com.crm.login.rely.backend.controller.BaseLoginController;
import com.crm.manager.service.AgentActivityEnrollFeignService;
import com.crm.rely.backend.core.dto.agent.activity.enroll.AgentActivityEnrollDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.entity.agent.activity.enroll.AgentActivityEnrollAddEntity;
import com.crm.rely.backend.core.entity.agent.activity.enroll.AgentActivityEnrollDeleteEntity;
import com.crm.rely.backend.core.entity.agent.activity.enroll.AgentActivityEnrollSearchEntity;
import com.crm.rely.backend.core.entity.agent.activity.enroll.AgentActivityEnrollUpdateEntity;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/agent/activity/enroll")
public class AgentActivityEnrollController extends BaseLoginController {

    /**
     * The only state in this controller; every endpoint is a one-call pass-through to it.
     */
    @Autowired
    private AgentActivityEnrollFeignService service;

    /**
     * Add
     */
    @PostMapping("/add")
    public BaseResultDto addManager(@RequestBody @Validated AgentActivityEnrollAddEntity entity) throws Exception {
        // A body that fails the entity's validation constraints is turned away by Spring before
        // this call runs.
        return service.addManager(entity);
    }

    /**
     * Delete
     */
    @PostMapping("/delete")
    public BaseResultDto deleteManager(@RequestBody @Validated AgentActivityEnrollDeleteEntity entity) throws Exception {
        // Delete criteria are taken entirely from the body; no caller scoping is applied here.
        return service.deleteManager(entity);
    }

    /**
     * Update
     */
    @PostMapping("/update")
    public BaseResultDto updateManager(@RequestBody @Validated AgentActivityEnrollUpdateEntity entity) throws Exception {
        return service.updateManager(entity);
    }

    /**
     * Search List
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<AgentActivityEnrollDto> searchListManager(@RequestBody @Validated AgentActivityEnrollSearchEntity entity) throws Exception {
        // The paged list comes back from the service and is returned without being wrapped.
        return service.searchListManager(entity);
    }

    /**
     * Search Single
     */
    @PostMapping("/search/single")
    public BaseResultDto searchSingleManager(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // The entity itself is sent, so the service reads the id from it.
        return service.searchSingleManager(entity);
    }


}
