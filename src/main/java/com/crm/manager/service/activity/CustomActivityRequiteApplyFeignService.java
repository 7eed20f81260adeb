/*
 * Declares an OpenFeign client for requite applications on the activity service, with paged list,
 * single read, delete, approve and cancel. Read and cancel both take an id wrapper, while delete
 * and approve have their own entity types.
 */
package com.crm.manager.service.activity;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.activity.requite.CustomActivityRequiteApplyDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.activity.requite.CustomActivityRequiteApplyApproveEntity;
import com.crm.rely.backend.core.entity.custom.activity.requite.CustomActivityRequiteApplyDeleteEntity;
import com.crm.rely.backend.core.entity.custom.activity.requite.CustomActivityRequiteApplySearchEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "ACTIVITY-SERVICE", path = "/custom/activity/requite/apply/manager")
public interface CustomActivityRequiteApplyFeignService
{
    /**
     * desc  : 查询活动列表
     * param : CustomActivityRequiteApplySearchEntity
     * return : ResultWithPagerDto<CustomActivityRequiteApplyDto>
     */
    @PostMapping(value = "/search/list")
    ResultWithPagerDto<CustomActivityRequiteApplyDto> searcherList(@RequestBody @Validated CustomActivityRequiteApplySearchEntity searchEntity) throws Exception;

    /**
     * desc  : 查询活动单条
     * param : SingleLongEntity
     * return : BaseResultDto
     */
    @PostMapping(value = "/search/single")
    BaseResultDto searcherSingle(@RequestBody @Validated SingleLongEntity idEntity) throws Exception;

    /**
     * desc  : 删除申请记录
     * param : CustomActivityRequiteApplyDeleteEntity
     * return : BaseResultDto
     */
    @PostMapping(value = "/delete")
    BaseResultDto delete(@RequestBody @Validated CustomActivityRequiteApplyDeleteEntity deleteEntity) throws Exception;

    /**
     * desc  : 审核记录
     * param : CustomActivityRequiteApplyApproveEntity
     * return : BaseResultDto
     */
    @PostMapping(value = "/approve")
    BaseResultDto approve(@RequestBody CustomActivityRequiteApplyApproveEntity approveEntity) throws Exception;

    /**
     * desc  : 取消记录
     * param : SingleLongEntity
     * return : BaseResultDto
     */
    @PostMapping(value = "/cancel")
    BaseResultDto cancel(SingleLongEntity idEntity) throws Exception;
}
