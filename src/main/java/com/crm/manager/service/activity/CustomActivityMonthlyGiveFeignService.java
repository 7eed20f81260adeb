/*
 * Feign client for monthly active-member activity records, sending each call as a POST to
 * ACTIVITY-SERVICE under /custom/activity/monthly/manager with its argument as the request body.
 * Listing, export and import-list share CustomActivityMonthlyGiveSearcherEntity. Cancel, complete
 * and reimburse each act on one SingleLongEntity.
 */
package com.crm.manager.service.activity;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.activity.monthly.CustomActivityMonthlyGiveDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.activity.monthly.CustomActivityMonthlyGiveSearcherEntity;
import com.crm.rely.backend.core.entity.custom.activity.monthly.CustomActivityMonthlyGiveUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * 月度有效会员活动 接口
 */
@FeignClient(name = "ACTIVITY-SERVICE", path = "/custom/activity/monthly/manager")
public interface CustomActivityMonthlyGiveFeignService {
    @PostMapping("/search/list")
    ResultWithPagerDto<CustomActivityMonthlyGiveDto> pageList(CustomActivityMonthlyGiveSearcherEntity entity) throws ServiceException;

    @PostMapping("/cancel")
    BaseResultDto managerCancel(SingleLongEntity searchEntity) throws ServiceException;

    @PostMapping("/complete")
    BaseResultDto managerComplete(SingleLongEntity searchEntity) throws ServiceException;

    /**
     * The one write call that sends a full CustomActivityMonthlyGiveUpdateEntity rather than a
     * single-value entity.
     */
    @PostMapping("/confirm")
    BaseResultDto managerGiveConfirm(CustomActivityMonthlyGiveUpdateEntity updateEntity) throws ServiceException;

    @PostMapping("/reimburse")
    BaseResultDto managerReimburse(SingleLongEntity singleLongEntity) throws ServiceException;

    @PostMapping("/export")
    List<CustomActivityMonthlyGiveDto> searcherListExport(CustomActivityMonthlyGiveSearcherEntity entity) throws ServiceException;

    /**
     * The only method here without a throws clause. It shares the searcher entity with pageList
     * and export, but it posts to /import/list and returns an unpaged list.
     */
    @PostMapping("/import/list")
    List<CustomActivityMonthlyGiveDto> importCustomList(CustomActivityMonthlyGiveSearcherEntity entity);
}
