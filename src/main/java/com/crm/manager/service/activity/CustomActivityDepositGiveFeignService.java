/*
 * Declares an OpenFeign client through which this manager application deletes, lists, reads and
 * cancels deposit-give activities held by the activity service. The interface keeps no state, and
 * each method maps to one remote POST.
 */
package com.crm.manager.service.activity;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.activity.deposit.CustomActivityDepositGiveDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.activity.deposit.CustomActivityDepositGiveDeleteEntity;
import com.crm.rely.backend.core.entity.custom.activity.deposit.CustomActivityDepositGiveSearchEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "ACTIVITY-SERVICE", path = "/custom/activity/deposit/give/manager")
public interface CustomActivityDepositGiveFeignService
{
    /**
     * desc  : 删除活动
     * param : CustomActivityDepositGiveDeleteEntity
     * return : BaseResultDto
     */
    @PostMapping(value = "/delete")
    BaseResultDto delete(@RequestBody @Validated CustomActivityDepositGiveDeleteEntity deleteEntity);

    /**
     * desc  : 查询活动列表
     * param : CustomActivityDepositGiveSearchEntity
     * return : ResultWithPagerDto<CustomActivityDepositGiveDto>
     */
    @PostMapping(value = "/search/list")
    ResultWithPagerDto<CustomActivityDepositGiveDto> searcherList(@RequestBody @Validated CustomActivityDepositGiveSearchEntity searchEntity);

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
