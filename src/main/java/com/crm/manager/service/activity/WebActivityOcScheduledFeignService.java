package com.crm.manager.service.activity;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.web.activity.oc.WebActivityOcScheduledDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.web.activity.oc.WebActivityOcClickEntity;
import com.crm.rely.backend.core.entity.web.activity.oc.WebActivityOcScheduledAddEntity;
import com.crm.rely.backend.core.entity.web.activity.oc.WebActivityOcScheduledDeleteEntity;
import com.crm.rely.backend.core.entity.web.activity.oc.WebActivityOcScheduledSearchEntity;
import com.crm.rely.backend.core.entity.web.activity.oc.WebActivityOcScheduledUpdateEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 活动模块web-后台服务
 */
@FeignClient(name = "ACTIVITY-SERVICE", path = "/web/oc/scheduled/manager")
public interface WebActivityOcScheduledFeignService {

    /**
     * 新增
     */
    @PostMapping(value = "/add")
    BaseResultDto add(@RequestBody @Validated WebActivityOcScheduledAddEntity entity) throws Exception;


    /**
     * 修改
     */
    @PostMapping(value = "/update")
    BaseResultDto update(@RequestBody @Validated WebActivityOcScheduledUpdateEntity entity) throws Exception;

    /**
     * 删除
     */
    @PostMapping(value = "/delete")
    BaseResultDto delete(@RequestBody @Validated WebActivityOcScheduledDeleteEntity entity) throws Exception;


    /**
     * 查询列表
     */
    @PostMapping(value = "/search/list")
    ResultWithPagerDto<WebActivityOcScheduledDto> searchPageList(@RequestBody @Validated WebActivityOcScheduledSearchEntity entity) throws Exception;

    /**
     * 查询单个日程
     */
    @PostMapping(value = "/search/single")
    BaseResultDto<WebActivityOcScheduledDto> searchSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception;

    /**
     * 点击分配排班
     */
    @PostMapping(value = "/click/allocation/roster")
    BaseResultDto clickAllocationRoster(@RequestBody @Validated WebActivityOcClickEntity entity) throws Exception;

}
