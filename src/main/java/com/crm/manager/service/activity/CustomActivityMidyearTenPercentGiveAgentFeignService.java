/*
 * Remote client, generated by Spring Cloud OpenFeign, for the midyear ten-percent-give agent
 * activity records held by the activity service. It can add a record, delete one, page through a
 * search, or fetch one by id. Each method sends its @RequestBody argument as the body of a POST
 * and decodes the reply into BaseResultDto or a paged ResultWithPagerDto. The interface keeps no
 * state of its own between calls.
 */
package com.crm.manager.service.activity;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.activity.midyear.ten.percent.give.agent.CustomActivityMidyearTenPercentGiveAgentDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.activity.midyear.ten.percent.give.agent.CustomActivityMidyearTenPercentGiveAgentAddEntity;
import com.crm.rely.backend.core.entity.custom.activity.midyear.ten.percent.give.agent.CustomActivityMidyearTenPercentGiveAgentDeleteEntity;
import com.crm.rely.backend.core.entity.custom.activity.midyear.ten.percent.give.agent.CustomActivityMidyearTenPercentGiveAgentSearchEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The mappings below are added to this path on the ACTIVITY-SERVICE instance, so add posts to
 * /custom/activity/midyear/ten/percent/give/agent/manager/add. Only searcherList declares no
 * checked exception, so a failed call there can reach the caller only as an unchecked exception.
 */
@FeignClient(name = "ACTIVITY-SERVICE", path = "/custom/activity/midyear/ten/percent/give/agent/manager")
public interface CustomActivityMidyearTenPercentGiveAgentFeignService {

    /**
     * 添加
     * @param addEntity CustomActivityMidyearTenPercentGiveAgentAddEntity
     * @return BaseResultDto
     * @throws Exception Exception
     */
    @PostMapping("/add")
    BaseResultDto add(@RequestBody @Validated CustomActivityMidyearTenPercentGiveAgentAddEntity addEntity) throws Exception;

    /**
     * 删除
     * @param deleteEntity CustomActivityMidyearTenPercentGiveAgentDeleteEntity
     * @return BaseResultDto
     * @throws Exception Exception
     */
    @PostMapping("/delete")
    BaseResultDto delete(@RequestBody @Validated CustomActivityMidyearTenPercentGiveAgentDeleteEntity deleteEntity) throws Exception;

    /**
     * 搜索
     * @param searchEntity CustomActivityMidyearTenPercentGiveAgentSearchEntity
     * @return ResultWithPagerDto<CustomActivityMidyearTenPercentGiveAgentDto>
     */
    @PostMapping("/search/list")
    ResultWithPagerDto<CustomActivityMidyearTenPercentGiveAgentDto> searcherList(@RequestBody @Validated CustomActivityMidyearTenPercentGiveAgentSearchEntity searchEntity);

    /**
     * 搜索
     * @param singleEntity SingleLongEntity
     * @return BaseResultDto
     * @throws Exception Exception
     */
    @PostMapping("/search/single")
    BaseResultDto searcherSingle(@RequestBody @Validated SingleLongEntity singleEntity) throws Exception;
}
