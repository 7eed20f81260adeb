/*
 * Lists agent applications and approves them by forwarding each request body to
 * AgentApplyFeignService and returning its result unchanged. Only the approve body is @Validated;
 * the list filter reaches the service without constraint checks. Neither endpoint adds caller data
 * to the request.
 */
package com.crm.manager.controller;

import com.crm.manager.service.AgentApplyFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.ib.apply.AgentApplyDto;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.ib.apply.AgentApplyApproveEntity;
import com.crm.rely.backend.core.entity.ib.apply.AgentApplyListEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/agent/apply")
public class AgentApplyController {

    @Autowired
    private AgentApplyFeignService agentApplyFeignService;

    /**
     * Defaults list
     */
    @PostMapping("/list")
    public BaseResultWithPagerDto<List<AgentApplyDto>> add(@RequestBody AgentApplyListEntity entity,
                                                           InfoEntity infoEntity) throws Exception {
        // The filter goes to the service as received; the caller info parameter is not applied to
        // it.
        return agentApplyFeignService.getList(entity);
    }

    /**
     * Approve
     */
    @PostMapping("/approve")
    public BaseResultDto<Object> approve(@RequestBody @Validated AgentApplyApproveEntity entity,
                                               InfoEntity infoEntity) throws Exception {
        // Validation of the approval body happens before this call; the decision is made by the
        // service.
        return agentApplyFeignService.approve(entity);
    }

}
