/*
 * Spring Cloud OpenFeign client that forwards voucher-activity management calls to the service
 * registered as ACTIVITY-SERVICE. Each method issues an HTTP POST to
 * /custom/activity/dollar/manager plus its own mapping and sends its single argument as the
 * request body. The response is mapped into the declared return type. Paged search and export
 * share one searcher entity, while cancel, activate and give each take one SingleLongEntity.
 */
package com.crm.manager.service.activity;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.activity.dollar.CustomActivityDollarDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.activity.dollar.CustomActivityDollarSearcherEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * 代金券活动 接口
 */
@FeignClient(name = "ACTIVITY-SERVICE", path = "/custom/activity/dollar/manager")
public interface CustomActivityDollarFeignService {
    @PostMapping("/search/list")
    ResultWithPagerDto<CustomActivityDollarDto> pageList(CustomActivityDollarSearcherEntity entity) throws Exception;

    @PostMapping("/cancel")
    BaseResultDto managerCancel(SingleLongEntity searchEntity) throws Exception;

    @PostMapping("/activate")
    BaseResultDto managerActivate(SingleLongEntity searchEntity) throws Exception;

    @PostMapping("/give")
    BaseResultDto managerActivityGiveList(SingleLongEntity searchEntity) throws Exception;

    /**
     * Returns a plain List rather than a page, for the same searcher entity that pageList posts to
     * /search/list.
     */
    @PostMapping("/export")
    List<CustomActivityDollarDto> searcherListExport(CustomActivityDollarSearcherEntity entity) throws Exception;

}
