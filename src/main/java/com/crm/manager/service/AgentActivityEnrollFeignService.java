package com.crm.manager.service;

import com.crm.rely.backend.core.dto.agent.activity.enroll.AgentActivityEnrollDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.entity.agent.activity.enroll.AgentActivityEnrollAddEntity;
import com.crm.rely.backend.core.entity.agent.activity.enroll.AgentActivityEnrollDeleteEntity;
import com.crm.rely.backend.core.entity.agent.activity.enroll.AgentActivityEnrollSearchEntity;
import com.crm.rely.backend.core.entity.agent.activity.enroll.AgentActivityEnrollUpdateEntity;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 代理活动报名Feign 后台接口
 */
@FeignClient(
        name = "AGENT-ACTIVITY-SERVICE",
        path = "/agent/activity/enroll/manager"
)
public interface AgentActivityEnrollFeignService {

    /**
     * 新增活动报名信息
     * @param agentActivityEnrollAddEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/add")
    BaseResultDto addManager(@RequestBody @Validated AgentActivityEnrollAddEntity agentActivityEnrollAddEntity) throws Exception;

    /**
     * 删除活动报名信息
     * @param agentActivityEnrollDeleteEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/delete")
    BaseResultDto deleteManager(@RequestBody @Validated AgentActivityEnrollDeleteEntity agentActivityEnrollDeleteEntity) throws Exception;

    /**
     * 更新活动报名信息
     * @param agentActivityEnrollUpdateEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/update")
    BaseResultDto updateManager(@RequestBody @Validated AgentActivityEnrollUpdateEntity agentActivityEnrollUpdateEntity) throws Exception;

    /**
     * 查询活动报名列表
     * @param agentActivityEnrollSearchEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/list")
    ResultWithPagerDto<AgentActivityEnrollDto> searchListManager(@RequestBody @Validated AgentActivityEnrollSearchEntity agentActivityEnrollSearchEntity) throws Exception;

    /**
     * 根据id查询活动报名信息
     * @param singleLongEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/single")
    BaseResultDto searchSingleManager(@RequestBody @Validated SingleLongEntity singleLongEntity) throws Exception;
}
