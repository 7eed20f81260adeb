/*
 * Routes /risk/symbol/gtc/pending/scheduled requests to RiskSymbolGtcPendingScheduledFeignService.
 * It offers add, delete, paged search and single lookup, but no update route, so through this
 * controller a scheduled entry can only change by being deleted and added again. Spring validates
 * each body before delegation, and the service's result is returned unchanged.
 */
package com.crm.manager.controller;

import com.crm.manager.service.RiskSymbolGtcPendingScheduledFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.symbol.gtc.pending.scheduled.RiskSymbolGtcPendingScheduledDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.risk.symbol.gtc.pending.scheduled.RiskSymbolGtcPendingScheduledAddEntity;
import com.crm.rely.backend.core.entity.risk.symbol.gtc.pending.scheduled.RiskSymbolGtcPendingScheduledDeleteEntity;
import com.crm.rely.backend.core.entity.risk.symbol.gtc.pending.scheduled.RiskSymbolGtcPendingScheduledSearchEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/risk/symbol/gtc/pending/scheduled")
public class RiskSymbolGtcPendingScheduledController {

    /**
     * The only collaborator; each of the four handlers is a single call on it.
     */
    @Autowired
    private RiskSymbolGtcPendingScheduledFeignService feignService;

    /**
     * Spring rejects an invalid body before this delegation runs.
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated RiskSymbolGtcPendingScheduledAddEntity entity) throws Exception {
        return feignService.add(entity);
    }

    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated RiskSymbolGtcPendingScheduledDeleteEntity entity) throws Exception {
        return feignService.delete(entity);
    }

    /**
     * Returns a paged ResultWithPagerDto; the search criteria and paging fields come from the
     * validated body.
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<RiskSymbolGtcPendingScheduledDto> pageList(@RequestBody @Validated RiskSymbolGtcPendingScheduledSearchEntity entity) throws Exception {
        return feignService.pageList(entity);
    }

    /**
     * Looks up one entry by the id carried in SingleLongEntity.
     */
    @PostMapping("/search/single")
    public BaseResultDto<RiskSymbolGtcPendingScheduledDto> single(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        return feignService.single(entity);
    }
}
