package com.crm.manager.service;

import com.crm.rely.backend.core.dto.agent.activity.statistics.AgentActivityStatisticsDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * 代理活动统计信息Feign 后台接口
 */
@FeignClient(
        name = "AGENT-ACTIVITY-SERVICE",
        path = "/agent/activity/statistics/manager"
)
public interface AgentActivityStatisticsFeignService {

    /**
     * 获取活动统计数据
     * @return
     * @throws Exception
     */
    @PostMapping("/get")
    BaseResultDto<AgentActivityStatisticsDto> getStatistics() throws Exception;
}
