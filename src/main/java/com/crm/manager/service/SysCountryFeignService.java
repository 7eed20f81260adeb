/*
 * Declares an OpenFeign client on CUSTOM-SERVICE under /country/manager that fetches countries and
 * their states with POST requests whose entity argument forms the body.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.country.SysCountryEntity;
import com.crm.rely.backend.core.entity.country.SysCountryStateEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

@FeignClient(
        name = "CUSTOM-SERVICE",
        path = "/country/manager"
)
public interface SysCountryFeignService {

    @PostMapping(value = "/get")
    BaseResultDto getAllCountry(SysCountryEntity entity) throws Exception;

    /**
     * Returns the raw BaseResultDto, so the caller must interpret the state payload without a
     * declared type.
     */
    @PostMapping(value = "/get/state")
    BaseResultDto getStates (SysCountryStateEntity entity) throws Exception;
}
