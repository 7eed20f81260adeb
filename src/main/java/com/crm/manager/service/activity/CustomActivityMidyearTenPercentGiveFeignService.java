/*
 * Feign client for the midyear ten-percent-give activity records in the activity service. It
 * offers deletion, a paged search, lookup of one record by id, and cancellation, but no add call.
 * Every method posts its @RequestBody argument and maps the response to a result DTO.
 */
package com.crm.manager.service.activity;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.activity.midyear.ten.percent.give.CustomActivityMidyearTenPercentGiveDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.activity.midyear.ten.percent.give.CustomActivityMidyearTenPercentGiveDeleteEntity;
import com.crm.rely.backend.core.entity.custom.activity.midyear.ten.percent.give.CustomActivityMidyearTenPercentGiveSearchEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * All paths sit under /custom/activity/midyear/ten/percent/give/manager, so cancelActivity posts a
 * SingleLongEntity to that prefix plus /cancel. None of these methods declares a checked
 * exception, so remote failures reach callers as unchecked exceptions.
 */
@FeignClient(name = "ACTIVITY-SERVICE", path = "/custom/activity/midyear/ten/percent/give/manager")
public interface CustomActivityMidyearTenPercentGiveFeignService {

    /**
     * 删除
     * @param deleteEntity CustomActivityMidyearTenPercentGiveDeleteEntity
     * @return BaseResultDto
     */
    @PostMapping("/delete")
    BaseResultDto delete(@RequestBody @Validated CustomActivityMidyearTenPercentGiveDeleteEntity deleteEntity);

    /**
     * 搜索
     * @param searchEntity CustomActivityMidyearTenPercentGiveSearchEntity
     * @return ResultWithPagerDto<CustomActivityMidyearTenPercentGiveDto>
     */
    @PostMapping("/search/list")
    ResultWithPagerDto<CustomActivityMidyearTenPercentGiveDto> searcherList(@RequestBody @Validated CustomActivityMidyearTenPercentGiveSearchEntity searchEntity);

    /**
     * 搜索
     * @param singleEntity SingleLongEntity
     * @return BaseResultDto
     */
    @PostMapping("/search/single")
    BaseResultDto searcherSingle(@RequestBody @Validated SingleLongEntity singleEntity);

    /**
     * 取消
     * @param singleEntity Single Entity
     * @return BaseResultDto
     */
    @PostMapping("/cancel")
    BaseResultDto cancelActivity(@RequestBody @Validated SingleLongEntity singleEntity);
}
