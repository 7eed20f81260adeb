package com.crm.manager.service;

import com.crm.rely.backend.core.dto.agent.activity.custom.login.AgentActivityCustomLoginDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.entity.agent.activity.custom.login.AgentActivityCustomLoginAddEntity;
import com.crm.rely.backend.core.entity.agent.activity.custom.login.AgentActivityCustomLoginDeleteEntity;
import com.crm.rely.backend.core.entity.agent.activity.custom.login.AgentActivityCustomLoginSearchEntity;
import com.crm.rely.backend.core.entity.agent.activity.custom.login.AgentActivityCustomLoginUpdateEntity;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * 活动礼金Feign 后台接口
 */
@FeignClient(
        name = "AGENT-ACTIVITY-SERVICE",
        path = "/agent/activity/custom/login/manager"
)
public interface AgentActivityCustomLoginFeignService {

    /**
     * 新增活动礼金
     * @param addEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/add")
    BaseResultDto addManager(AgentActivityCustomLoginAddEntity addEntity) throws Exception;

    /**
     * 删除活动礼金
     * @param deleteEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/delete")
    BaseResultDto deleteManager(AgentActivityCustomLoginDeleteEntity deleteEntity) throws Exception;

    /**
     * 修改活动礼金
     * @param updateEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/update")
    BaseResultDto updateManager(AgentActivityCustomLoginUpdateEntity updateEntity) throws Exception;

    /**
     * 活动礼金–分页列表查询
     * @param searchEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/list")
    ResultWithPagerDto<AgentActivityCustomLoginDto> searchListManager(AgentActivityCustomLoginSearchEntity searchEntity) throws Exception;

    /**
     * 活动礼金-根据id进行查询
     * @param singleLongEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/single")
    BaseResultDto searchSingleManager(SingleLongEntity singleLongEntity) throws Exception;
}
