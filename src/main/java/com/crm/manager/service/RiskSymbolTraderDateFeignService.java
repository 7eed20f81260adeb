/*
 * Declares an OpenFeign client for risk symbol trader date records on RISKBBI-SERVICE, with the
 * same five POST operations as the quote date client: add, update, delete, paged search and single
 * fetch. Each method appends its suffix to /risk/symbol/trader/date/manager, and the single
 * unannotated argument is sent as the JSON request body.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.symbol.trader.data.RiskSymbolTraderDateDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.risk.symbol.trader.date.RiskSymbolTraderDateAddEntity;
import com.crm.rely.backend.core.entity.risk.symbol.trader.date.RiskSymbolTraderDateDeleteEntity;
import com.crm.rely.backend.core.entity.risk.symbol.trader.date.RiskSymbolTraderDateSearchEntity;
import com.crm.rely.backend.core.entity.risk.symbol.trader.date.RiskSymbolTraderDateUpdateEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * Targets the same service name as RiskSymbolQuoteDateFeignService; only the path prefix decides
 * which set of remote endpoints these methods hit.
 */
@FeignClient(
        name = "RISKBBI-SERVICE",
        path = "/risk/symbol/trader/date/manager"
)
public interface RiskSymbolTraderDateFeignService {

    @PostMapping("/add")
    BaseResultDto add(RiskSymbolTraderDateAddEntity entity) throws Exception;

    @PostMapping("/update")
    BaseResultDto update(RiskSymbolTraderDateUpdateEntity riskSymbolTraderDateAddEntity) throws Exception;

    @PostMapping("/delete")
    BaseResultDto delete(RiskSymbolTraderDateDeleteEntity riskSymbolTraderDateDeleteEntity) throws Exception;

    /**
     * The page rows decode as RiskSymbolTraderDateDto, which is imported from a package spelled
     * trader.data, not trader.date like the entities.
     */
    @PostMapping("/search/list")
    ResultWithPagerDto<RiskSymbolTraderDateDto> pageList(RiskSymbolTraderDateSearchEntity riskSymbolTraderDateSearchEntity) throws Exception;

    @PostMapping("/search/single")
    BaseResultDto<RiskSymbolTraderDateDto> single(SingleLongEntity entity) throws Exception;

}
