/*
 * Feign client for Ucoin reward records held by ACTIVITY-SERVICE. Each call is a POST to
 * /custom/activity/ucoin/manager plus its mapping, carrying the single argument as the request
 * body. Listing and export share CustomActivityUcoinRewardSearchEntity, and complete, withdraw and
 * cancel each post one SingleLongEntity.
 */
package com.crm.manager.service.activity;

import com.crm.rely.backend.core.dto.activity.ucoin.CustomActivityUcoinRewardDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.activity.ucoin.CustomActivityUcoinRewardSearchEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * name selects the service registered as ACTIVITY-SERVICE, the same target every activity client
 * here uses, and path is prefixed to every mapping below.
 */
@FeignClient(name = "ACTIVITY-SERVICE", path = "/custom/activity/ucoin/manager")
public interface CustomActivityUcoinRewardFeignService {
    @PostMapping("/search/list")
    ResultWithPagerDto<CustomActivityUcoinRewardDto> pageList(CustomActivityUcoinRewardSearchEntity entity) throws ServiceException;

    @PostMapping("/complete")
    BaseResultDto complete(SingleLongEntity entity) throws ServiceException;

    @PostMapping("/withdraw")
    BaseResultDto withdraw(SingleLongEntity entity) throws ServiceException;

    @PostMapping("/cancel")
    BaseResultDto cancel(SingleLongEntity entity) throws ServiceException;

    @PostMapping("/export")
    List<CustomActivityUcoinRewardDto> searcherListExport(CustomActivityUcoinRewardSearchEntity entity) throws ServiceException;
}
