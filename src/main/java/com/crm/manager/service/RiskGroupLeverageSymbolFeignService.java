/*
 * Feign client for per-symbol group leverage entries on RISKBBI-SERVICE under
 * /risk/group/leverage/symbol/manager. Besides add, update, delete, paged search and single
 * lookup, it offers an unpaged list call. Every call is a POST and each reply is decoded into the
 * declared result type.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.group.leverage.symbol.RiskGroupLeverageSymbolDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.risk.group.leverage.symbol.RiskGroupLeverageSymbolAddEntity;
import com.crm.rely.backend.core.entity.risk.group.leverage.symbol.RiskGroupLeverageSymbolDeleteEntity;
import com.crm.rely.backend.core.entity.risk.group.leverage.symbol.RiskGroupLeverageSymbolSearchEntity;
import com.crm.rely.backend.core.entity.risk.group.leverage.symbol.RiskGroupLeverageSymbolUpdateEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

@FeignClient(name = "RISKBBI-SERVICE", path = "/risk/group/leverage/symbol/manager")
public interface RiskGroupLeverageSymbolFeignService {

    @PostMapping("/add")
    BaseResultDto add(RiskGroupLeverageSymbolAddEntity entity) throws Exception;

    @PostMapping("/update")
    BaseResultDto update(RiskGroupLeverageSymbolUpdateEntity entity) throws Exception;

    @PostMapping("/delete")
    BaseResultDto delete(RiskGroupLeverageSymbolDeleteEntity entity) throws Exception;

    @PostMapping("/search/list")
    ResultWithPagerDto<RiskGroupLeverageSymbolDto> pageList(RiskGroupLeverageSymbolSearchEntity entity) throws Exception;

    /**
     * Reply is typed to RiskGroupLeverageSymbolDto, while the write calls above return raw
     * BaseResultDto.
     */
    @PostMapping("/search/single")
    BaseResultDto<RiskGroupLeverageSymbolDto> single(SingleLongEntity entity) throws Exception;

    /**
     * Takes no parameter, so Feign sends the POST with no body and the whole list comes back
     * inside one BaseResultDto rather than as a page.
     */
    @PostMapping("/list")
    BaseResultDto<List<RiskGroupLeverageSymbolDto>> list() throws Exception;

}
