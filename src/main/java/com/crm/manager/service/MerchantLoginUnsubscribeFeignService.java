/*
 * Declares a Feign client for MERCHANT-SERVICE at /login/unsubscribe with the same five POST
 * endpoints as the subscribe client. It differs only in its path and in the entity and DTO types
 * for delete, approve and search. Each entity parameter lacks an annotation and is sent as the
 * request body.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.merchant.unsubscribe.MerchantLoginUnsubscribeDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.merchant.unsubscribe.MerchantLoginUnsubscribeApproveEntity;
import com.crm.rely.backend.core.entity.merchant.unsubscribe.MerchantLoginUnsubscribeDeleteEntity;
import com.crm.rely.backend.core.entity.merchant.unsubscribe.MerchantLoginUnsubscribeSearchEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * @notes: 取消订阅
 **/
@FeignClient(name = "MERCHANT-SERVICE", path = "/login/unsubscribe")
public interface MerchantLoginUnsubscribeFeignService {

    @PostMapping("/delete")
    BaseResultDto delete(MerchantLoginUnsubscribeDeleteEntity entity) throws Exception;

    @PostMapping("/approve")
    BaseResultDto approve(MerchantLoginUnsubscribeApproveEntity entity) throws Exception;

    @PostMapping("/search/list")
    ResultWithPagerDto<MerchantLoginUnsubscribeDto> searchPage(MerchantLoginUnsubscribeSearchEntity entity) throws Exception;

    /**
     * searchSingle and callback both take a SingleLongEntity and return a raw BaseResultDto, which
     * leaves the payload type to the caller.
     */
    @PostMapping("/search/single")
    BaseResultDto searchSingle(SingleLongEntity entity) throws Exception;

    @PostMapping("/callback")
    BaseResultDto callback(SingleLongEntity entity) throws Exception;
}
