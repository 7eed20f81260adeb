/*
 * Declares an OpenFeign client that POSTs a KYC verification record to another service to create
 * an applicant, upload an image or get a web SDK link.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.custom.kyc.CustomKycVerifyRecodeEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * Each path is joined to this prefix, so createApplicant posts to /kyc/verify/createApplicant on
 * the service registered as KYC-SERVICE.
 */
@FeignClient(name = "KYC-SERVICE",path = "/kyc/verify")
public interface KycSumsubFeignService {

    /**
     * 创建申请人
     */
    @PostMapping("/createApplicant")
    String createApplicant(CustomKycVerifyRecodeEntity customKycVerifyRecord);

    /**
     * 上传文件
     */
    @PostMapping(value = "/uploadImage")
    BaseResultDto uploadImage(CustomKycVerifyRecodeEntity customKycVerifyRecord);

    /**
     * 获取确认的链接
     */
    @PostMapping("/getWebsdkLink")
    BaseResultDto getWebsdkLink(CustomKycVerifyRecodeEntity customKycVerifyRecode);
}
