/*
 * Feign client that reads trading-activity records from IB-SERVICE, either as a paged list or as
 * an export, using the same filter entity for both calls.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.account.trading.AccountTradingActivityDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.entity.account.trading.AccountTradingActivityListEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * value names the service to resolve, and path prefixes every mapping, so getList posts to
 * /manage/service/account/trading/activity/list; export's reply is a plain BaseResultDto list with
 * no pager fields.
 */
@FeignClient(
        value = "IB-SERVICE",
        path = "/manage/service/account/trading/activity"
)
public interface AccountTradingActivityFeignService {

    /**
     * 获取列表
     * @param pageSearch
     * @return
     * @throws Exception
     */
    @PostMapping("/list")
    BaseResultWithPagerDto<List<AccountTradingActivityDto>> getList(AccountTradingActivityListEntity pageSearch) throws Exception;

    /**
     * 导出
     * @param pageSearch
     * @return
     * @throws Exception
     */
    @PostMapping("/export")
    BaseResultDto<List<AccountTradingActivityDto>> export(AccountTradingActivityListEntity pageSearch) throws Exception;
}
