/*
 * Declares a Spring Cloud OpenFeign client for two searches on the activity service. Both take the
 * same search entity: one returns a paged result, the other a plain list for export.
 */
package com.crm.manager.service.activity;

import com.crm.rely.backend.core.dto.activity.baidu.ActivityBaidu202406Dto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.entity.activity.baidu.ActivityBaidu202406ListSearchEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * Each call is an HTTP POST to the service registered as ACTIVITY-SERVICE, with this prefix placed
 * before the method mapping. For example, searchList posts to
 * /activity/baidu/202406/export/search/list, and its unannotated argument is sent as the request
 * body.
 */
@FeignClient(name = "ACTIVITY-SERVICE", path = "/activity/baidu")
public interface ActivityBaiduFeignService
{
    /**
     * param  : ActivityBaidu202406ListSearchEntity
     * return : BaseResultWithPagerDto<List<ActivityBaidu202406Dto>>
     */
    @PostMapping(value = "/202406/search/list")
    BaseResultWithPagerDto<List<ActivityBaidu202406Dto>> searchPageList(ActivityBaidu202406ListSearchEntity searchEntity) throws ServiceException;

    /**
     * param  : ActivityBaidu202406ListSearchEntity
     * return : List<ActivityBaidu202406Dto>
     */
    @PostMapping(value = "/202406/export/search/list")
    List<ActivityBaidu202406Dto> searchList(ActivityBaidu202406ListSearchEntity searchEntity) throws ServiceException;
}
