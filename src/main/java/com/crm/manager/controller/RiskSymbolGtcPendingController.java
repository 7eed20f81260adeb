/*
 * Maps the /risk/symbol/gtc/pending routes onto RiskSymbolGtcPendingFeignService. Each POST
 * handler receives a JSON body and lets Spring validate it against its entity's declared
 * constraints. It then returns whatever the service returns, without inspecting or altering it.
 * The controller adds no rule of its own beyond that body validation.
 */
package com.crm.manager.controller;

import com.crm.manager.service.RiskSymbolGtcPendingFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.symbol.gtc.pending.RiskSymbolGtcPendingDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.risk.symbol.gtc.pending.RiskSymbolGtcPendingAddEntity;
import com.crm.rely.backend.core.entity.risk.symbol.gtc.pending.RiskSymbolGtcPendingDeleteEntity;
import com.crm.rely.backend.core.entity.risk.symbol.gtc.pending.RiskSymbolGtcPendingSearchEntity;
import com.crm.rely.backend.core.entity.risk.symbol.gtc.pending.RiskSymbolGtcPendingUpdateEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/risk/symbol/gtc/pending")
public class RiskSymbolGtcPendingController {

    /**
     * All five handlers share this reference. Each one makes a single delegation, with no retry,
     * fallback or result mapping here.
     */
    @Autowired
    private RiskSymbolGtcPendingFeignService feignService;

    /**
     * A body that violates the entity's constraints is rejected by Spring before this line, so the
     * service sees only validated input.
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated RiskSymbolGtcPendingAddEntity entity) throws Exception {
        return feignService.add(entity);
    }

    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated RiskSymbolGtcPendingUpdateEntity entity) throws Exception {
        return feignService.update(entity);
    }

    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated RiskSymbolGtcPendingDeleteEntity entity) throws Exception {
        return feignService.delete(entity);
    }

    /**
     * Paged search returns ResultWithPagerDto, whereas the other handlers here return
     * BaseResultDto.
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<RiskSymbolGtcPendingDto> pageList(@RequestBody @Validated RiskSymbolGtcPendingSearchEntity entity) throws Exception {
        return feignService.pageList(entity);
    }

    /**
     * Looks up one record by an id wrapped in SingleLongEntity, the same request type that the
     * other risk symbol controllers use for single reads.
     */
    @PostMapping("/search/single")
    public BaseResultDto<RiskSymbolGtcPendingDto> single(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        return feignService.single(entity);
    }
}
