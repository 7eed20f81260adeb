/*
 * Returns agent activity statistics by forwarding a body-less POST to
 * AgentActivityStatisticsFeignService and handing back its result unchanged.
 */
package com.crm.manager.controller;

import com.crm.login.rely.backend.controller.BaseLoginController;
import com.crm.manager.service.AgentActivityStatisticsFeignService;
import com.crm.rely.backend.core.dto.agent.activity.statistics.AgentActivityStatisticsDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/agent/activity/statistics")
public class AgentActivityStatisticsController extends BaseLoginController {

    @Autowired
    private AgentActivityStatisticsFeignService service;

    /**
     * Get
     */
    @PostMapping("/get")
    public BaseResultDto<AgentActivityStatisticsDto> getStatistics() throws Exception {
        // No filter or caller data is passed, so any scoping has to happen inside the service.
        return service.getStatistics();
    }

}
