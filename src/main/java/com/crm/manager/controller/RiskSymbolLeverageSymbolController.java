/*
 * Exposes /risk/symbol/leverage/symbol through RiskSymbolLeverageSymbolFeignService with add,
 * update, delete, paged search, single lookup and an unpaged list. Body-bearing handlers have
 * their entity validated by Spring before delegating. The list route takes no input at all. Each
 * handler returns the service's result unchanged, so the only logic here is routing and
 * validation.
 */
package com.crm.manager.controller;

import com.crm.manager.service.RiskSymbolLeverageSymbolFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.symbol.leverage.symbol.RiskSymbolLeverageSymbolDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.risk.symbol.leverage.symbol.RiskSymbolLeverageSymbolAddEntity;
import com.crm.rely.backend.core.entity.risk.symbol.leverage.symbol.RiskSymbolLeverageSymbolDeleteEntity;
import com.crm.rely.backend.core.entity.risk.symbol.leverage.symbol.RiskSymbolLeverageSymbolSearchEntity;
import com.crm.rely.backend.core.entity.risk.symbol.leverage.symbol.RiskSymbolLeverageSymbolUpdateEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/risk/symbol/leverage/symbol")
public class RiskSymbolLeverageSymbolController {

    /**
     * Used by all six handlers; the controller holds no other state.
     */
    @Autowired
    private RiskSymbolLeverageSymbolFeignService feignService;

    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated RiskSymbolLeverageSymbolAddEntity entity) throws Exception {
        return feignService.add(entity);
    }

    /**
     * Spring checks the update entity's own constraints here, which may differ from those on the
     * add entity.
     */
    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated RiskSymbolLeverageSymbolUpdateEntity entity) throws Exception {
        return feignService.update(entity);
    }

    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated RiskSymbolLeverageSymbolDeleteEntity entity) throws Exception {
        return feignService.delete(entity);
    }

    /**
     * The paged search; callers needing every entry without paging use /list instead.
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<RiskSymbolLeverageSymbolDto> pageList(@RequestBody @Validated RiskSymbolLeverageSymbolSearchEntity entity) throws Exception {
        return feignService.pageList(entity);
    }

    /**
     * Looks up a single entry by the id in SingleLongEntity.
     */
    @PostMapping("/search/single")
    public BaseResultDto<RiskSymbolLeverageSymbolDto> single(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        return feignService.single(entity);
    }

    /**
     * Takes no request body, so nothing is validated. The result is a plain List inside
     * BaseResultDto, with no pager fields.
     */
    @PostMapping("/list")
    public BaseResultDto<List<RiskSymbolLeverageSymbolDto>> list() throws Exception {
        return feignService.list();
    }
}
