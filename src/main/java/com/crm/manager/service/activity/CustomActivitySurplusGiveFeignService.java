/*
 * Feign client for surplus-activity give applications on ACTIVITY-SERVICE, with each method a POST
 * under /custom/activity/surplus/manager that carries its argument as the request body. pageList
 * and searcherListExport share one searcher entity and return a page and a full list.
 * managerCancel, managerRecoverCreadit and managerComplete each post one SingleLongEntity and
 * return BaseResultDto.
 */
package com.crm.manager.service.activity;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.activity.surplus.CustomActivitySurplusGiveDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.activity.surplus.CustomActivitySurplusGiveSearcherEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * 盈余活动赠送申请 接口
 */
@FeignClient(name = "ACTIVITY-SERVICE", path = "/custom/activity/surplus/manager")
public interface CustomActivitySurplusGiveFeignService {
    @PostMapping("/search/list")
    ResultWithPagerDto<CustomActivitySurplusGiveDto> pageList(CustomActivitySurplusGiveSearcherEntity entity) throws ServiceException;

    @PostMapping("/cancel")
    BaseResultDto managerCancel(SingleLongEntity searchEntity) throws ServiceException;

    /**
     * Path segments are matched literally, so /recover/creadit must stay identical to the server's
     * mapping for the call to reach it.
     */
    @PostMapping("/recover/creadit")
    BaseResultDto managerRecoverCreadit(SingleLongEntity searchEntity) throws ServiceException;

    @PostMapping("/complete")
    BaseResultDto managerComplete(SingleLongEntity searchEntity) throws ServiceException;

    @PostMapping("/export")
    List<CustomActivitySurplusGiveDto> searcherListExport(CustomActivitySurplusGiveSearcherEntity entity) throws ServiceException;
}
