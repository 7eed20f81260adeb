/*
 * Declares a Feign client for MERCHANT-SERVICE at /login/subscribe that offers delete, approve,
 * paged search, single lookup and callback, each as a POST. Every entity parameter is unannotated
 * and so is sent as the request body.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.merchant.subscribe.MerchantLoginSubscribeDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.merchant.subscribe.MerchantLoginSubscribeApproveEntity;
import com.crm.rely.backend.core.entity.merchant.subscribe.MerchantLoginSubscribeDeleteEntity;
import com.crm.rely.backend.core.entity.merchant.subscribe.MerchantLoginSubscribeSearchEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * Shares its service name with the unsubscribe client; only the path differs.
 */
@FeignClient(name = "MERCHANT-SERVICE", path = "/login/subscribe")
public interface MerchantLoginSubscribeFeignService {

    @PostMapping("/delete")
    BaseResultDto delete(MerchantLoginSubscribeDeleteEntity entity) throws Exception;

    @PostMapping("/approve")
    BaseResultDto approve(MerchantLoginSubscribeApproveEntity entity) throws Exception;

    @PostMapping("/search/list")
    ResultWithPagerDto<MerchantLoginSubscribeDto> searchPage(MerchantLoginSubscribeSearchEntity entity) throws Exception;

    /**
     * Returns a raw BaseResultDto, so callers must cast whatever payload the single lookup
     * carries.
     */
    @PostMapping("/search/single")
    BaseResultDto searchSingle(SingleLongEntity entity) throws Exception;

    @PostMapping("/callback")
    BaseResultDto callback(SingleLongEntity entity) throws Exception;
}
