/*
 * Declares a Feign client for MARKETS-SERVICE at /market/promo/code that adds, updates, changes
 * the status of, page-searches and singly looks up promo codes. Every call is a POST with a
 * @Validated JSON body. Unlike the email clients, it names no configuration class and has no
 * multipart call.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.market.promo.code.MarketPromoCodeListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.market.promo.code.MarketPromoCodeAddEntity;
import com.crm.rely.backend.core.entity.market.promo.code.MarketPromoCodeSearchPageEntity;
import com.crm.rely.backend.core.entity.market.promo.code.MarketPromoCodeUpdateEntity;
import com.crm.rely.backend.core.entity.market.promo.code.MarketPromoCodeUpdateStatusEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @notes: 推广码
 **/
@FeignClient(name = "MARKETS-SERVICE", path = "/market/promo/code")
public interface MarketPromoCodeFeignService {

    @PostMapping("/add")
    BaseResultDto add(@RequestBody @Validated MarketPromoCodeAddEntity entity) throws Exception;

    @PostMapping("/update")
    BaseResultDto update(@RequestBody @Validated MarketPromoCodeUpdateEntity entity) throws Exception;

    /**
     * Status changes use their own entity and path rather than going through update.
     */
    @PostMapping("/status")
    BaseResultDto status(@RequestBody @Validated MarketPromoCodeUpdateStatusEntity entity) throws Exception;

    @PostMapping("/search/list")
    ResultWithPagerDto<MarketPromoCodeListDto> pageList(@RequestBody @Validated MarketPromoCodeSearchPageEntity entity) throws Exception;

    /**
     * Single lookups take a SingleLongEntity wrapper rather than a bare Long, so every call in
     * this client keeps a JSON body.
     */
    @PostMapping("/search/single")
    BaseResultDto<MarketPromoCodeListDto> single(@RequestBody @Validated SingleLongEntity entity) throws Exception;
}
