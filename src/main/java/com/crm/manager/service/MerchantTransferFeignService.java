/*
 * Declares a Spring Cloud OpenFeign client whose runtime proxy turns each method call into an HTTP
 * POST to the MERCHANT-SERVICE instance looked up by service name, under the /transfer prefix.
 * Each method sends its single entity as the request body and decodes the reply into the declared
 * result type.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.merchant.MerchantTransferDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.merchant.MerchantTransferApproveEntity;
import com.crm.rely.backend.core.entity.merchant.MerchantTransferDeleteEntity;
import com.crm.rely.backend.core.entity.merchant.MerchantTransferSearchEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

@FeignClient(name = "MERCHANT-SERVICE", path = "/transfer")
public interface MerchantTransferFeignService {
    /**
     * Full path is /transfer/delete; the unannotated lone parameter is taken as the request body
     * by Feign's Spring MVC contract.
     */
    @PostMapping("/delete")
    BaseResultDto delete(MerchantTransferDeleteEntity entity) throws Exception;

    @PostMapping("/approve")
    BaseResultDto approve(MerchantTransferApproveEntity entity) throws Exception;

    @PostMapping("/search/list")
    ResultWithPagerDto<MerchantTransferDto> searchPage(MerchantTransferSearchEntity entity) throws Exception;

    @PostMapping("/search/single")
    BaseResultDto searchSingle(SingleLongEntity entity) throws Exception;

    @PostMapping("/callback")
    BaseResultDto callback(SingleLongEntity entity) throws Exception;
}
