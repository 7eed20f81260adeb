/*
 * Exposes /risk/symbol/gtc/pending/symbol on top of RiskSymbolGtcPendingSymbolFeignService. The
 * handlers cover add, update, delete, paged search, single lookup and an unpaged list. Every
 * handler that takes a body has it validated by Spring first. Every handler returns the service's
 * result as it comes back. The unpaged list takes no input at all, so it is the one route here
 * that involves no validation.
 */
package com.crm.manager.controller;

import com.crm.manager.service.RiskSymbolGtcPendingSymbolFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.symbol.gtc.pending.symbol.RiskSymbolGtcPendingSymbolDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.risk.symbol.gtc.pending.symbol.RiskSymbolGtcPendingSymbolAddEntity;
import com.crm.rely.backend.core.entity.risk.symbol.gtc.pending.symbol.RiskSymbolGtcPendingSymbolDeleteEntity;
import com.crm.rely.backend.core.entity.risk.symbol.gtc.pending.symbol.RiskSymbolGtcPendingSymbolSearchEntity;
import com.crm.rely.backend.core.entity.risk.symbol.gtc.pending.symbol.RiskSymbolGtcPendingSymbolUpdateEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/risk/symbol/gtc/pending/symbol")
public class RiskSymbolGtcPendingSymbolController {

    /**
     * Shared by all six handlers; none of them transforms what the service returns.
     */
    @Autowired
    private RiskSymbolGtcPendingSymbolFeignService feignService;

    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated RiskSymbolGtcPendingSymbolAddEntity entity) throws Exception {
        return feignService.add(entity);
    }

    /**
     * The update entity's own constraints, not those of the add entity, are what Spring checks
     * here.
     */
    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated RiskSymbolGtcPendingSymbolUpdateEntity entity) throws Exception {
        return feignService.update(entity);
    }

    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated RiskSymbolGtcPendingSymbolDeleteEntity entity) throws Exception {
        return feignService.delete(entity);
    }

    /**
     * The paged variant; its result type carries pager data, unlike /list.
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<RiskSymbolGtcPendingSymbolDto> pageList(@RequestBody @Validated RiskSymbolGtcPendingSymbolSearchEntity entity) throws Exception {
        return feignService.pageList(entity);
    }

    /**
     * Looks up a single symbol entry by the id in SingleLongEntity.
     */
    @PostMapping("/search/single")
    public BaseResultDto<RiskSymbolGtcPendingSymbolDto> single(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        return feignService.single(entity);
    }

    /**
     * Takes no request body. It returns a plain List inside BaseResultDto with no pager, in
     * contrast to /search/list.
     */
    @PostMapping("/list")
    public BaseResultDto<List<RiskSymbolGtcPendingSymbolDto>> list() throws Exception {
        return feignService.list();
    }
}
