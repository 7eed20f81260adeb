/*
 * Declares a Spring Cloud OpenFeign client that this manager application uses to call the activity
 * service for monthly activity records. It covers add, delete, update, paged list search and
 * single lookup, and each call is a POST that returns the service's result wrapper.
 */
package com.crm.manager.service.activity;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.web.activity.monthly.WebActivityMonthlyAddEntity;
import com.crm.rely.backend.core.entity.web.activity.monthly.WebActivityMonthlyDeleteEntitys;
import com.crm.rely.backend.core.entity.web.activity.monthly.WebActivityMonthlySearchEntity;
import com.crm.rely.backend.core.entity.web.activity.monthly.WebActivityMonthlyUpdateEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * Feign finds ACTIVITY-SERVICE by name and puts this path in front of every mapping, so
 * searchPageList posts to /web/activity/monthly/manager/search/list. No parameter here is
 * annotated, and Feign sends a single unannotated argument as the request body.
 */
@FeignClient(name = "ACTIVITY-SERVICE", path = "/web/activity/monthly/manager")
public interface WebActivityMonthlyFeignService {

    /**
     * 新增
     */
    @PostMapping(value = "/add")
    BaseResultDto add(WebActivityMonthlyAddEntity entity) throws Exception;


    /**
     * 删除
     */
    @PostMapping(value = "/delete")
    BaseResultDto delete(WebActivityMonthlyDeleteEntitys entity) throws Exception;


    /**
     * 修改
     */
    @PostMapping(value = "/update")
    BaseResultDto update(WebActivityMonthlyUpdateEntity entity) throws Exception;


    /**
     * 查询列表
     */
    @PostMapping(value = "/search/list")
    ResultWithPagerDto searchPageList(WebActivityMonthlySearchEntity entity) throws Exception;


    /**
     * 查询详情
     */
    @PostMapping(value = "/search/single")
    BaseResultDto searchSingle(SingleLongEntity entity) throws Exception;
}
