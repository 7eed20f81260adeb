package com.crm.manager.service.activity;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.activity.exceptional.manager.reason.CustomActivityExceptionalManagerReasonDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.exceptional.manager.reason.CustomActivityExceptionalManagerReasonAddEntity;
import com.crm.rely.backend.core.entity.custom.exceptional.manager.reason.CustomActivityExceptionalManagerReasonDeleteEntity;
import com.crm.rely.backend.core.entity.custom.exceptional.manager.reason.CustomActivityExceptionalManagerReasonSearchListEntity;
import com.crm.rely.backend.core.entity.custom.exceptional.manager.reason.CustomActivityExceptionalManagerReasonUpdateEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * desc : 客服等级异常原因处理
 */
@FeignClient(name = "ACTIVITY-SERVICE", path = "/custom/activity/exceptional/manager/reason/manager")
public interface CustomActivityExceptionalManagerReasonFeignService
{
    /**
     * desc   : 添加
     * param  : CustomActivityExceptionalManagerReasonAddEntity
     * return : BaseResultDto
     */
    @PostMapping(value = "/add")
    BaseResultDto add(@RequestBody @Validated CustomActivityExceptionalManagerReasonAddEntity addEntity) throws Exception;

    /**
     * desc   : 删除
     * param  : CustomActivityExceptionalManagerReasonDeleteEntity
     * return : BaseResultDto
     */
    @PostMapping(value = "/delete")
    BaseResultDto delete(@RequestBody @Validated CustomActivityExceptionalManagerReasonDeleteEntity deleteEntity) throws Exception;

    /**
     * desc   : 修改
     * param  : CustomActivityExceptionalManagerReasonUpdateEntity
     * return : BaseResultDto
     */
    @PostMapping(value = "/update")
    BaseResultDto update(@RequestBody @Validated CustomActivityExceptionalManagerReasonUpdateEntity updateEntity) throws Exception;

    /**
     * desc : 查询原因列表
     * param : CustomActivityExceptionalManagerReasonSearchListEntity
     * return : ResultWithPagerDto<CustomActivityExceptionalManagerReasonDto>
     */
    @PostMapping(value = "/search/list")
    ResultWithPagerDto<CustomActivityExceptionalManagerReasonDto> pageSearchList(@RequestBody @Validated CustomActivityExceptionalManagerReasonSearchListEntity searchEntity) throws Exception;

    /**
     * desc   : 查询所有选项
     * param  : None
     * return : List<CustomActivityExceptionalManagerReasonDto>
     */
    @PostMapping(value = "/all")
    List<CustomActivityExceptionalManagerReasonDto> allReason() throws Exception;

    /**
     * desc   : 根据id查询
     * param  : SingleLongEntity
     * return : BaseResultDto<CustomActivityExceptionalManagerReasonDto>
     */
    @PostMapping(value = "/search/single")
    BaseResultDto<CustomActivityExceptionalManagerReasonDto> single(@RequestBody @Validated SingleLongEntity idEntity) throws Exception;
}
