/*
 * Declares a Spring Cloud OpenFeign client that calls RISKBBI-SERVICE over HTTP to add, update,
 * delete, page-search and fetch single risk symbol quote date records. OpenFeign generates the
 * implementation and joins the path prefix to each method's mapping. Each call is therefore a POST
 * to /risk/symbol/quote/date/manager plus the method's suffix, and the single unannotated argument
 * is encoded as the request body.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.symbol.qutoe.date.RiskSymbolQuoteDateDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.risk.symbol.quote.date.RiskSymbolQuoteDateAddEntity;
import com.crm.rely.backend.core.entity.risk.symbol.quote.date.RiskSymbolQuoteDateDeleteEntity;
import com.crm.rely.backend.core.entity.risk.symbol.quote.date.RiskSymbolQuoteDateSearchEntity;
import com.crm.rely.backend.core.entity.risk.symbol.quote.date.RiskSymbolQuoteDateUpdateEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

@FeignClient(
        name = "RISKBBI-SERVICE",
        path = "/risk/symbol/quote/date/manager"
)
public interface RiskSymbolQuoteDateFeignService {

    /**
     * Returns the raw BaseResultDto, so callers get no compile-time type for any payload it
     * carries; update and delete behave the same way.
     */
    @PostMapping("/add")
    BaseResultDto add(RiskSymbolQuoteDateAddEntity entity) throws Exception;

    @PostMapping("/update")
    BaseResultDto update(RiskSymbolQuoteDateUpdateEntity riskSymbolQuoteDateAddEntity) throws Exception;

    @PostMapping("/delete")
    BaseResultDto delete(RiskSymbolQuoteDateDeleteEntity riskSymbolQuoteDateDeleteEntity) throws Exception;

    /**
     * Unlike the write methods, the result is parameterized, so the rows of each page decode as
     * RiskSymbolQuoteDateDto.
     */
    @PostMapping("/search/list")
    ResultWithPagerDto<RiskSymbolQuoteDateDto> pageList(RiskSymbolQuoteDateSearchEntity riskSymbolQuoteDateSearchEntity) throws Exception;

    @PostMapping("/search/single")
    BaseResultDto<RiskSymbolQuoteDateDto> single(SingleLongEntity entity) throws Exception;
}
