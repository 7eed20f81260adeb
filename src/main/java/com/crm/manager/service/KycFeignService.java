/*
 * Spring Cloud OpenFeign client whose three methods become HTTP POST calls to the KYC-SERVICE
 * service under /kyc, each sending a CustomKycVerifyRecodeEntity as the request body.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.custom.kyc.CustomKycVerifyRecodeEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

@FeignClient(name = "KYC-SERVICE", path = "/kyc")
public interface KycFeignService {

    @PostMapping("/verify/getWebsdkLink")
    BaseResultDto getWebsdkLink(CustomKycVerifyRecodeEntity customKycVerifyRecodeEntity);

    @PostMapping("/verify/uploadImage")
    BaseResultDto uploadImage(CustomKycVerifyRecodeEntity customKycVerifyRecodeEntity);

    /**
     * Unlike the other two calls, this one returns the response as a plain String instead of a
     * BaseResultDto.
     */
    @PostMapping("/verify/createApplicant")
    String createApplicant(CustomKycVerifyRecodeEntity customKycVerifyRecodeEntity);
}
