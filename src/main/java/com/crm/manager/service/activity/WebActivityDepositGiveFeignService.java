/*
 * Feign client for deposit-bonus activity configuration, posting to ACTIVITY-SERVICE under
 * /web/activity/deposit/give/manager with each argument sent as the request body. add, delete,
 * update and searchSingle return BaseResultDto, and searchPageList returns a ResultWithPagerDto.
 * Every method declares Exception.
 */
package com.crm.manager.service.activity;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.web.activity.deposit.WebActivityDepositGiveAddEntity;
import com.crm.rely.backend.core.entity.web.activity.deposit.WebActivityDepositGiveDeleteEntitys;
import com.crm.rely.backend.core.entity.web.activity.deposit.WebActivityDepositGiveSearchEntity;
import com.crm.rely.backend.core.entity.web.activity.deposit.WebActivityDepositGiveUpdateEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * 入金赠送 接口
 */
@FeignClient(name = "ACTIVITY-SERVICE", path = "/web/activity/deposit/give/manager")
public interface WebActivityDepositGiveFeignService {
    @PostMapping("/add")
    BaseResultDto add(WebActivityDepositGiveAddEntity add) throws Exception;


    @PostMapping("/delete")
    BaseResultDto delete(WebActivityDepositGiveDeleteEntitys deleteEntity) throws Exception;

    @PostMapping("/update")
    BaseResultDto update(WebActivityDepositGiveUpdateEntity updateEntity) throws Exception;

    /**
     * ResultWithPagerDto appears here without a row type, so the compiler cannot check the element
     * type and callers must cast the rows they read.
     */
    @PostMapping("/search/list")
    ResultWithPagerDto searchPageList(WebActivityDepositGiveSearchEntity searchEntity) throws Exception;

    @PostMapping("/search/single")
    BaseResultDto searchSingle(SingleLongEntity searchEntity) throws Exception;
}
