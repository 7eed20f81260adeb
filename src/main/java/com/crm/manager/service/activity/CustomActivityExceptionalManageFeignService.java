package com.crm.manager.service.activity;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.activity.exceptional.manager.CustomActivityExceptionalManagerDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.exceptional.manager.CustomActivityExceptionalManagerAddEntity;
import com.crm.rely.backend.core.entity.custom.exceptional.manager.CustomActivityExceptionalManagerSearchEntity;
import com.crm.rely.backend.core.entity.custom.exceptional.manager.CustomActivityExceptionalManagerUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * desc : 自定义活动 - 客服等级异常
 */
@FeignClient(name = "ACTIVITY-SERVICE", path = "/custom/activity/exceptional/manager")
public interface CustomActivityExceptionalManageFeignService
{
    /**
     * desc   : 新建活动
     * param  : CustomActivityExceptionalManagerAddEntity
     * return : BaseResultDto
     */
    @PostMapping(value = "/add")
    BaseResultDto<Object> add(@RequestBody @Validated CustomActivityExceptionalManagerAddEntity addEntity) throws ServiceException;

    /**
     * desc   : 查询单条活动
     * param  : SingleLongEntity
     * return : BaseResultDto<CustomActivityExceptionalManagerDto>
     */
    @PostMapping(value = "/search/single")
    BaseResultDto<CustomActivityExceptionalManagerDto> single(@RequestBody SingleLongEntity idEntity) throws ServiceException;

    /**
     * desc : 查询活动列表
     * param : CustomActivityExceptionalManagerSearchEntity
     * return : ResultWithPagerDto<CustomActivityExceptionalManagerDto>
     */
    @PostMapping(value = "/search/list")
    ResultWithPagerDto<CustomActivityExceptionalManagerDto> searchPageList(@RequestBody CustomActivityExceptionalManagerSearchEntity searchEntity) throws ServiceException;

    /**
     * desc : 修改活动 - 关闭活动
     * param : CustomActivityExceptionalManagerUpdateEntity
     * return : BaseResultDto
     */
    @PostMapping("/close")
    BaseResultDto close(@RequestBody CustomActivityExceptionalManagerUpdateEntity updateEntity) throws ServiceException;

    /**
     * desc : 修改活动
     * param : CustomActivityExceptionalManagerUpdateEntity
     * return : BaseResultDto
     */
    @PostMapping("/update")
    BaseResultDto update(@RequestBody CustomActivityExceptionalManagerUpdateEntity updateEntity) throws ServiceException;

}
