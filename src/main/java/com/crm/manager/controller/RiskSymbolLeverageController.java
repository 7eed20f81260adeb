/*
 * Serves /risk/symbol/leverage through RiskSymbolLeverageFeignService with add, update, delete,
 * paged search and single lookup. Each handler accepts a JSON body, has it validated by Spring
 * against the entity's declared constraints, and forwards it. The service's response is returned
 * without change, so this controller contributes routing and validation only.
 */
package com.crm.manager.controller;

import com.crm.manager.service.RiskSymbolLeverageFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.symbol.leverage.RiskSymbolLeverageDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.risk.symbol.leverage.RiskSymbolLeverageAddEntity;
import com.crm.rely.backend.core.entity.risk.symbol.leverage.RiskSymbolLeverageDeleteEntity;
import com.crm.rely.backend.core.entity.risk.symbol.leverage.RiskSymbolLeverageSearchEntity;
import com.crm.rely.backend.core.entity.risk.symbol.leverage.RiskSymbolLeverageUpdateEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/risk/symbol/leverage")
public class RiskSymbolLeverageController {

    /**
     * The one dependency; all five handlers call it exactly once per request.
     */
    @Autowired
    private RiskSymbolLeverageFeignService feignService;


    /**
     * Invalid bodies are rejected by Spring before this delegation is reached.
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated RiskSymbolLeverageAddEntity entity) throws Exception {
        return feignService.add(entity);
    }

    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated RiskSymbolLeverageUpdateEntity entity) throws Exception {
        return feignService.update(entity);
    }

    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated RiskSymbolLeverageDeleteEntity entity) throws Exception {
        return feignService.delete(entity);
    }

    /**
     * Paged search yields ResultWithPagerDto, while the mutating handlers return BaseResultDto.
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<RiskSymbolLeverageDto> pageList(@RequestBody @Validated RiskSymbolLeverageSearchEntity entity) throws Exception {
        return feignService.pageList(entity);
    }

    /**
     * Fetches one leverage entry by the id wrapped in SingleLongEntity.
     */
    @PostMapping("/search/single")
    public BaseResultDto<RiskSymbolLeverageDto> single(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        return feignService.single(entity);
    }

}
