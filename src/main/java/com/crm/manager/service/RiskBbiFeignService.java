/*
 * Feign client for calls to RISKBBI-SERVICE under /risk/bbi/manager: add, update and delete each
 * POST their entity as the body and return a status result, while the two search calls return a
 * paged list or a single record. Spring builds the implementation at runtime, so these
 * declarations are the whole client.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.bbi.RiskBbiDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.risk.bbi.RiskBbiAddEntity;
import com.crm.rely.backend.core.entity.risk.bbi.RiskBbiDeleteEntity;
import com.crm.rely.backend.core.entity.risk.bbi.RiskBbiSearchPageEntity;
import com.crm.rely.backend.core.entity.risk.bbi.RiskBbiUpdateEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

@FeignClient(name = "RISKBBI-SERVICE", path = "/risk/bbi/manager")
public interface RiskBbiFeignService {

    @PostMapping("/add")
    BaseResultDto add(RiskBbiAddEntity entity) throws Exception;

    @PostMapping("/update")
    BaseResultDto update(RiskBbiUpdateEntity entity) throws Exception;

    @PostMapping("/delete")
    BaseResultDto delete(RiskBbiDeleteEntity entity) throws Exception;

    @PostMapping("/search/list")
    ResultWithPagerDto<RiskBbiDto> searchPage(RiskBbiSearchPageEntity entity) throws Exception;

    /**
     * Reply is decoded as a BaseResultDto typed to RiskBbiDto, unlike the raw-typed write calls
     * above.
     */
    @PostMapping("/search/single")
    BaseResultDto<RiskBbiDto> searchSingle(SingleLongEntity entity) throws Exception;
}
