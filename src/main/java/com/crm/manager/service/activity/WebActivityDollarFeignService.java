/*
 * Feign client for web voucher-activity configuration on ACTIVITY-SERVICE, mapped under
 * /web/activity/dollar/manager. It has the same five operations as the deposit-give client, each a
 * POST whose argument becomes the request body. Writes and the single lookup return BaseResultDto,
 * and the paged search returns a ResultWithPagerDto with no row type.
 */
package com.crm.manager.service.activity;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.web.activity.dollar.WebActivityDollarAddEntity;
import com.crm.rely.backend.core.entity.web.activity.dollar.WebActivityDollarDeleteEntitys;
import com.crm.rely.backend.core.entity.web.activity.dollar.WebActivityDollarSearchEntity;
import com.crm.rely.backend.core.entity.web.activity.dollar.WebActivityDollarUpdateEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * 代金券活动 接口
 */
@FeignClient(name = "ACTIVITY-SERVICE", path = "/web/activity/dollar/manager")
public interface WebActivityDollarFeignService {
    @PostMapping("/add")
    BaseResultDto add(WebActivityDollarAddEntity add) throws Exception;

    @PostMapping("/delete")
    BaseResultDto delete(WebActivityDollarDeleteEntitys deleteEntity) throws Exception;

    @PostMapping("/update")
    BaseResultDto update(WebActivityDollarUpdateEntity updateEntity) throws Exception;

    /**
     * Posts to /web/activity/dollar/manager/search/list, a different path from the custom-activity
     * client's /custom/activity/dollar/manager/search/list, so the two clients reach separate
     * endpoints.
     */
    @PostMapping("/search/list")
    ResultWithPagerDto searchPageList(WebActivityDollarSearchEntity searchEntity) throws Exception;

    @PostMapping("/search/single")
    BaseResultDto searchSingle(SingleLongEntity searchEntity) throws Exception;
}
