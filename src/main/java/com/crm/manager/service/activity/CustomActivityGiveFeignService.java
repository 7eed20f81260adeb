/*
 * Declares an OpenFeign client for the give activities on the activity service, offering delete,
 * paged list, single read and cancel. It has the same shape as the deposit-give client, differing
 * only in its path prefix and entity types.
 */
package com.crm.manager.service.activity;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.activity.give.CustomActivityGiveDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.activity.give.CustomActivityGiveDeleteEntity;
import com.crm.rely.backend.core.entity.custom.activity.give.CustomActivityGiveSearchEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "ACTIVITY-SERVICE", path = "/custom/activity/give/manager")
public interface CustomActivityGiveFeignService
{
    /**
     * desc  : 删除活动
     * param : CustomActivityGiveDeleteEntity
     * return : BaseResultDto
     */
    @PostMapping(value = "/delete")
    BaseResultDto delete(@RequestBody @Validated CustomActivityGiveDeleteEntity deleteEntity);

    /**
     * desc  : 查询活动列表
     * param : CustomActivityGiveSearchEntity
     * return : ResultWithPagerDto<CustomActivityGiveDto>
     */
    @PostMapping(value = "/search/list")
    ResultWithPagerDto<CustomActivityGiveDto> searcherList(@RequestBody @Validated CustomActivityGiveSearchEntity searchEntity);

    /**
     * desc  : 查询活动单条
     * param : SingleLongEntity
     * return : BaseResultDto
     */
    @PostMapping(value = "/search/single")
    BaseResultDto searcherSingle(@RequestBody @Validated SingleLongEntity idEntity);

    /**
     * desc  : 取消活动
     * param : SingleLongEntity
     * return : BaseResultDto
     */
    @PostMapping(value = "/cancel")
    BaseResultDto cancelActivity(@RequestBody @Validated SingleLongEntity idEntity);
}
