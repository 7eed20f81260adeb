/*
 * Declares a Feign client for surplus activity records on the activity service, with add, delete,
 * update, paged list search and single lookup. Every call is a POST, and the two searches return
 * ResultWithPagerDto and BaseResultDto without a type argument.
 */
package com.crm.manager.service.activity;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.web.activity.surplus.WebActivitySurplusAddEntity;
import com.crm.rely.backend.core.entity.web.activity.surplus.WebActivitySurplusDeleteEntitys;
import com.crm.rely.backend.core.entity.web.activity.surplus.WebActivitySurplusSearchEntity;
import com.crm.rely.backend.core.entity.web.activity.surplus.WebActivitySurplusUpdateEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * Every mapping below is appended to /web/activity/surplus/manager; for example, searchSingle
 * posts to /web/activity/surplus/manager/search/single. The entity arguments carry no annotation,
 * so Feign encodes each one as the request body.
 */
@FeignClient(name = "ACTIVITY-SERVICE", path = "/web/activity/surplus/manager")
public interface WebActivitySurplusFeignService {

    /**
     * 新增
     */
    @PostMapping(value = "/add")
    BaseResultDto add(WebActivitySurplusAddEntity entity) throws Exception;


    /**
     * 删除
     */
    @PostMapping(value = "/delete")
    BaseResultDto delete(WebActivitySurplusDeleteEntitys entity) throws Exception;


    /**
     * 修改
     */
    @PostMapping(value = "/update")
    BaseResultDto update(WebActivitySurplusUpdateEntity entity) throws Exception;


    /**
     * 查询列表
     */
    @PostMapping(value = "/search/list")
    ResultWithPagerDto searchPageList(WebActivitySurplusSearchEntity entity) throws Exception;


    /**
     * 查询详情
     */
    @PostMapping(value = "/search/single")
    BaseResultDto searchSingle(SingleLongEntity entity) throws Exception;
}
