/*
 * Feign client for the two-percent-give agent activity records in the activity service, with add,
 * delete, a paged search and a lookup by id. It has the same shape as the midyear agent client;
 * only the base path and the entity types differ. Every argument is sent as the @RequestBody of a
 * POST, and the reply is decoded into BaseResultDto or ResultWithPagerDto.
 */
package com.crm.manager.service.activity;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.activity.two.percent.give.agent.CustomActivityTwoPercentGiveAgentDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.activity.two.percent.give.agent.CustomActivityTwoPercentGiveAgentAddEntity;
import com.crm.rely.backend.core.entity.custom.activity.two.percent.give.agent.CustomActivityTwoPercentGiveAgentDeleteEntity;
import com.crm.rely.backend.core.entity.custom.activity.two.percent.give.agent.CustomActivityTwoPercentGiveAgentSearchEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Requests go to the ACTIVITY-SERVICE instance under this path, so delete posts to
 * /custom/activity/two/percent/give/agent/manager/delete. Unlike the other three methods,
 * searcherList declares no checked exception.
 */
@FeignClient(name = "ACTIVITY-SERVICE", path = "/custom/activity/two/percent/give/agent/manager")
public interface CustomActivityTwoPercentGiveAgentFeignService {

    /**
     * 添加
     * @param addEntity AddEntity
     * @return BaseResultDto
     * @throws Exception Exception
     */
    @PostMapping("/add")
    BaseResultDto add(@RequestBody @Validated CustomActivityTwoPercentGiveAgentAddEntity addEntity) throws Exception;

    /**
     * 删除
     * @param deleteEntity DeleteEntity
     * @return BaseResultDto
     * @throws Exception Exception
     */
    @PostMapping("/delete")
    BaseResultDto delete(@RequestBody @Validated CustomActivityTwoPercentGiveAgentDeleteEntity deleteEntity) throws Exception;


    /**
     * 搜索
     * @param searchEntity SearchEntity
     * @return ResultWithPagerDto<CustomActivityTwoPercentGiveAgentDto>
     */
    @PostMapping("/search/list")
    ResultWithPagerDto<CustomActivityTwoPercentGiveAgentDto> searcherList(@RequestBody @Validated CustomActivityTwoPercentGiveAgentSearchEntity searchEntity);

    /**
     * 搜索
     * @param singleEntity SingleEntity
     * @return BaseResultDto
     * @throws Exception Exception
     */
    @PostMapping("/search/single")
    BaseResultDto searcherSingle(@RequestBody @Validated SingleLongEntity singleEntity) throws Exception;
}
