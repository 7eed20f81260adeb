package com.crm.manager.service.activity;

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
 * desc : 代理活动表 feign
 */
@FeignClient(name = "AGENT-ACTIVITY-SERVICE", path = "/agent/activity/enroll/manager")
public interface AgentActivityEnrollFeignService
{
    /**
     * desc   : 添加活动
     * param  : AgentActivityEnrollAddEntity
     * return : BaseResultDto
     */
    @PostMapping(value = "/add")
    BaseResultDto addManager(@RequestBody @Validated AgentActivityEnrollAddEntity addEntity) throws Exception;

    /**
     * desc   : 删除活动
     * param  : AgentActivityEnrollDeleteEntity
     * return : BaseResultDto
     */
    @PostMapping(value = "/delete")
    BaseResultDto deleteManager(@RequestBody @Validated AgentActivityEnrollDeleteEntity deleteEntity) throws Exception;

    /**
     * desc   : 修改活动
     * param  : AgentActivityEnrollUpdateEntity
     * return : BaseResultDto
     */
    @PostMapping(value = "/update")
    BaseResultDto updateManager(@RequestBody @Validated AgentActivityEnrollUpdateEntity updateEntity) throws Exception;

    /**
     * desc   : 查询活动列表
     * param  : AgentActivityEnrollSearchEntity
     * return : ResultWithPagerDto<AgentActivityEnrollDto>
     */
    @PostMapping(value = "/search/list")
    ResultWithPagerDto<AgentActivityEnrollDto> searchListManager(@RequestBody @Validated AgentActivityEnrollSearchEntity searchEntity) throws Exception;

    /**
     * desc   : 查询单条活动
     * param  : SingleLongEntity
     * return : BaseResultDto
     */
    @PostMapping(value = "/search/single")
    BaseResultDto searchSingleManager(@RequestBody @Validated SingleLongEntity idEntity) throws Exception;
}
