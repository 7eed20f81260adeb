/*
 * Feign client for close-trade-group entries on RISKBBI-SERVICE, following the same add, update,
 * delete, paged search and single search shape as the other risk clients. Every call is a POST
 * whose body is the lone parameter, so the remote side has to accept a request body on each path.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.close.trade.group.RiskCloseTradeGroupDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.risk.close.trade.group.RiskCloseTradeGroupAddEntity;
import com.crm.rely.backend.core.entity.risk.close.trade.group.RiskCloseTradeGroupDeleteEntity;
import com.crm.rely.backend.core.entity.risk.close.trade.group.RiskCloseTradeGroupSearchPageEntity;
import com.crm.rely.backend.core.entity.risk.close.trade.group.RiskCloseTradeGroupUpdateEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * Shares the RISKBBI-SERVICE name with other clients in this package; only the path prefix, here
 * /risk/close/trade/group/manager, keeps their endpoints apart.
 */
@FeignClient(name = "RISKBBI-SERVICE", path = "/risk/close/trade/group/manager")
public interface RiskCloseTradeGroupFeignService {
    @PostMapping("/add")
    BaseResultDto add(RiskCloseTradeGroupAddEntity entity) throws Exception;

    @PostMapping("/update")
    BaseResultDto update(RiskCloseTradeGroupUpdateEntity entity) throws Exception;

    @PostMapping("/delete")
    BaseResultDto delete(RiskCloseTradeGroupDeleteEntity entity) throws Exception;

    /**
     * Named pageList but mapped to /search/list, the sub-path some sibling clients call
     * searchPage.
     */
    @PostMapping("/search/list")
    ResultWithPagerDto<RiskCloseTradeGroupDto> pageList(RiskCloseTradeGroupSearchPageEntity entity) throws Exception;

    @PostMapping("/search/single")
    BaseResultDto<RiskCloseTradeGroupDto> single(SingleLongEntity entity) throws Exception;
}
