/*
 * Declares an OpenFeign client for the hundred-elite agent VIP activity on the activity service,
 * covering two approval steps, deletion, paged and single lookups, and an unpaged export.
 * salesApprove and realizationApprove send the same approve entity type, so the endpoint and not
 * the payload selects the approval stage; nothing in this interface orders the two calls.
 * searcherList and export take the same search entity, one returning a page and the other the full
 * list wrapped in BaseResultDto.
 */
package com.crm.manager.service.activity;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.activity.hundred.elite.agent.CustomActivityHundredEliteAgentDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.activity.hundred.elite.agent.CustomActivityHundredEliteAgentApproveEntity;
import com.crm.rely.backend.core.entity.custom.activity.hundred.elite.agent.CustomActivityHundredEliteAgentDeleteEntity;
import com.crm.rely.backend.core.entity.custom.activity.hundred.elite.agent.CustomActivityHundredEliteAgentSearchEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * No parameter here carries an annotation, and Feign sends a lone unannotated argument as the
 * request body. For example, delete posts its entity to
 * /custom/activity/hundred/elite/agent/vip/manager/delete on the service registered as
 * ACTIVITY-SERVICE. Every method declares Exception, so each caller must catch or rethrow it.
 * Because export returns everything matching the filter, its response size grows with the number
 * of matching rows.
 */
@FeignClient(name = "ACTIVITY-SERVICE", path = "/custom/activity/hundred/elite/agent/vip/manager")
public interface CustomActivityHundredEliteAgentVipFeignService
{
    /**
     * desc  : 销售再次审核
     * param : CustomActivityHundredEliteAgentApproveEntity
     * return : BaseResultDto
     */
    @PostMapping(value = "/sales/approve")
    BaseResultDto salesApprove(CustomActivityHundredEliteAgentApproveEntity approveEntity) throws Exception;

    /**
     * desc  : 财务最终审核
     * param : CustomActivityHundredEliteAgentApproveEntity
     * return : BaseResultDto
     */
    @PostMapping(value = "/realization/approve")
    BaseResultDto realizationApprove(CustomActivityHundredEliteAgentApproveEntity approveEntity) throws Exception;

    /**
     * desc  : 删除活动
     * param : CustomActivityHundredEliteAgentDeleteEntity
     * return : BaseResultDto
     */
    @PostMapping(value = "/delete")
    BaseResultDto delete(CustomActivityHundredEliteAgentDeleteEntity deleteEntity) throws Exception;

    /**
     * desc  : 查询活动列表
     * param : CustomActivityHundredEliteAgentSearchEntity
     * return : ResultWithPagerDto<CustomActivityHundredEliteAgentDto>
     */
    @PostMapping(value = "/search/list")
    ResultWithPagerDto<CustomActivityHundredEliteAgentDto> searcherList(CustomActivityHundredEliteAgentSearchEntity searchEntity) throws Exception;

    /**
     * desc  : 查询活动单条
     * param : SingleLongEntity
     * return : BaseResultDto
     */
    @PostMapping(value = "/search/single")
    BaseResultDto searcherSingle(SingleLongEntity idEntity) throws Exception;

    /**
     * desc  : 导出
     * param : CustomActivityHundredEliteAgentSearchEntity
     * return : BaseResultDto<List<CustomActivityHundredEliteAgentDto>>
     */
    @PostMapping(value = "/export")
    BaseResultDto<List<CustomActivityHundredEliteAgentDto>> export(CustomActivityHundredEliteAgentSearchEntity searchEntity) throws Exception;
}
