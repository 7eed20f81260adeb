/*
 * Feign client for the unsubscribe list held by EMAIL-SERVICE. It offers add, delete, a paged
 * search and a lookup of one entry. Each call is an HTTP POST whose argument travels as the
 * request body.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.email.unsubscribe.SysEmailUnsubscribeSearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.email.unsubscribe.SysEmailUnsubscribeAddEntity;
import com.crm.rely.backend.core.entity.system.email.unsubscribe.SysEmailUnsubscribeDeleteEntity;
import com.crm.rely.backend.core.entity.system.email.unsubscribe.SysEmailUnsubscribeSearchListEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * The path is prepended to each mapping below, so add posts to /email/unsubscribe/manager/add.
 */
@FeignClient(name = "EMAIL-SERVICE", path = "/email/unsubscribe/manager")
public interface SysEmailUnsubscribeFeignService {

    /**
     * Sends the new unsubscribe entry and returns the remote result wrapper.
     */
    @PostMapping("/add")
    BaseResultDto add(SysEmailUnsubscribeAddEntity entity) throws Exception;

    @PostMapping("/delete")
    BaseResultDto delete(SysEmailUnsubscribeDeleteEntity entity) throws Exception;

    /**
     * Returns one page of matches together with its pager details, filtered by the list entity.
     */
    @PostMapping("/search/list")
    ResultWithPagerDto<SysEmailUnsubscribeSearchDto> searchList(SysEmailUnsubscribeSearchListEntity entity) throws Exception;

    /**
     * Fetches a single unsubscribe record by the one id carried in SingleLongEntity.
     */
    @PostMapping(value = "/search/single")
    BaseResultDto<SysEmailUnsubscribeSearchDto> searchSingle(SingleLongEntity entity) throws Exception;
}
