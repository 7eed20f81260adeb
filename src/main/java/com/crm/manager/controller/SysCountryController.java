/*
 * Forwards country and state lookups to SysCountryFeignService. The country lookup replaces a null
 * pid with 0 before the call, and the state lookup passes its body through unchanged.
 */
package com.crm.manager.controller;

import com.crm.manager.service.SysCountryFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.country.SysCountryEntity;
import com.crm.rely.backend.core.entity.country.SysCountryStateEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/country")
public class SysCountryController {

    @Autowired
    private SysCountryFeignService sysCountryFeignService;

    @PostMapping("/get")
    public BaseResultDto getAllCountry(@RequestBody SysCountryEntity entity) throws Exception {
        //获取所有的国家
        BaseResultDto resultDto;
        // A body without pid is sent with pid 0, so the service always receives a pid value.
        if(entity.getPid() == null){
            entity.setPid(0L);
        }
        resultDto = sysCountryFeignService.getAllCountry(entity);

        return resultDto;
    }


    @PostMapping("/get/state")
    public BaseResultDto getManagerState(@RequestBody SysCountryStateEntity entity) throws Exception {
        // The state request gets no validation or defaults here.
        return sysCountryFeignService.getStates(entity);
    }

}
