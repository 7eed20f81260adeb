/*
 * Routes /risk/symbol/leverage/scheduled to RiskSymbolLeverageScheduledFeignService with add,
 * delete, paged search and single lookup. It has no update route, so through this controller a
 * scheduled entry is changed by deleting it and adding a new one. Spring validates each body
 * first, and the service result is passed back untouched.
 */
package com.crm.manager.controller;

import com.crm.manager.service.RiskSymbolLeverageScheduledFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.symbol.leverage.scheduled.RiskSymbolLeverageScheduledDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.risk.symbol.leverage.scheduled.RiskSymbolLeverageScheduledAddEntity;
import com.crm.rely.backend.core.entity.risk.symbol.leverage.scheduled.RiskSymbolLeverageScheduledDeleteEntity;
import com.crm.rely.backend.core.entity.risk.symbol.leverage.scheduled.RiskSymbolLeverageScheduledSearchEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/risk/symbol/leverage/scheduled")
public class RiskSymbolLeverageScheduledController {

    /**
     * Single collaborator; each handler makes exactly one call on it.
     */
    @Autowired
    private RiskSymbolLeverageScheduledFeignService feignService;

    /**
     * Spring's validation of the add entity runs before this line; the service sees only bodies
     * that passed.
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated RiskSymbolLeverageScheduledAddEntity entity) throws Exception {
        return feignService.add(entity);
    }

    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated RiskSymbolLeverageScheduledDeleteEntity entity) throws Exception {
        return feignService.delete(entity);
    }

    /**
     * Returns pager data along with the rows, unlike the single lookup below.
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<RiskSymbolLeverageScheduledDto> pageList(@RequestBody @Validated RiskSymbolLeverageScheduledSearchEntity entity) throws Exception {
        return feignService.pageList(entity);
    }

    /**
     * Reads one scheduled entry by the id in SingleLongEntity.
     */
    @PostMapping("/search/single")
    public BaseResultDto<RiskSymbolLeverageScheduledDto> single(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        return feignService.single(entity);
    }
}
