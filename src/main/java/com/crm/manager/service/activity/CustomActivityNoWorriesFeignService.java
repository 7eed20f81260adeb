/*
 * Declares an OpenFeign client for the no-worries activity on the activity service. It provides a
 * single approval call, delete, paged and single lookups, cancel, and an export. searcherList and
 * export share one search entity: the first returns a page, the second the whole matching list
 * inside BaseResultDto.
 */
package com.crm.manager.service.activity;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.activity.no.worries.CustomActivityNoWorriesDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.activity.no.worries.CustomActivityNoWorriesApproveEntity;
import com.crm.rely.backend.core.entity.custom.activity.no.worries.CustomActivityNoWorriesDeleteEntity;
import com.crm.rely.backend.core.entity.custom.activity.no.worries.CustomActivityNoWorriesSearchEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * Every method becomes a POST under /custom/activity/no/worries/manager on ACTIVITY-SERVICE. For
 * example, cancel calls /custom/activity/no/worries/manager/cancel. With no parameter annotations,
 * Feign sends each lone argument as the request body. searcherSingle and cancel take the same
 * SingleLongEntity, so only the endpoint tells a read from a cancellation. All methods declare
 * Exception, which callers must handle.
 */
@FeignClient(name = "ACTIVITY-SERVICE", path = "/custom/activity/no/worries/manager")
public interface CustomActivityNoWorriesFeignService
{
    /**
     * param : CustomActivityNoWorriesApproveEntity
     * return : BaseResultDto
     */
    @PostMapping(value = "/realization/approve")
    BaseResultDto realizationApprove(CustomActivityNoWorriesApproveEntity approveEntity) throws Exception;

    /**
     * desc  : 删除活动
     * param : CustomActivityNoWorriesDeleteEntity
     * return : BaseResultDto
     */
    @PostMapping(value = "/delete")
    BaseResultDto delete(CustomActivityNoWorriesDeleteEntity deleteEntity) throws Exception;

    /**
     * desc  : 查询活动列表
     * param : CustomActivityNoWorriesSearchEntity
     * return : ResultWithPagerDto<CustomActivityNoWorriesDto>
     */
    @PostMapping(value = "/search/list")
    ResultWithPagerDto<CustomActivityNoWorriesDto> searcherList(CustomActivityNoWorriesSearchEntity searchEntity) throws Exception;

    /**
     * desc  : 查询活动单条
     * param : SingleLongEntity
     * return : BaseResultDto
     */
    @PostMapping(value = "/search/single")
    BaseResultDto searcherSingle(SingleLongEntity idEntity) throws Exception;

    /**
     * desc  : 取消活动
     * param : SingleLongEntity
     * return : BaseResultDto
     */
    @PostMapping(value = "/cancel")
    BaseResultDto cancel(SingleLongEntity idEntity) throws Exception;

    /**
     * desc  : 导出
     * param : CustomActivityNoWorriesSearchEntity
     * return : BaseResultDto<List<CustomActivityNoWorriesDto>>
     */
    @PostMapping(value = "/export")
    BaseResultDto<List<CustomActivityNoWorriesDto>> export(CustomActivityNoWorriesSearchEntity searchEntity) throws Exception;
}
