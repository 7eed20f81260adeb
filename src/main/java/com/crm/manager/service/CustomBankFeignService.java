/*
 * Feign client for the service registered as CUSTOM-SERVICE that posts a bank search entity to its
 * manage search list endpoint and returns the untyped BaseResultDto.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.custom.bank.CustomBankAllEntity;
import com.crm.rely.backend.exception.ServiceException;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

@FeignClient(name = "CUSTOM-SERVICE")
public interface CustomBankFeignService {

    /**
     * The entity has no annotation, so Spring Cloud OpenFeign sends it as the JSON request body.
     */
    @PostMapping("/custom/bank/manage/search/list")
    BaseResultDto searchCustomList(CustomBankAllEntity entity) throws ServiceException;
}
