/*
 * Manages per-symbol group-leverage entries under /risk/group/leverage/symbol: add, update,
 * delete, paged search and single lookup, each forwarding a validated body to one injected
 * service. A sixth endpoint, /list, takes no body and returns the service's list without paging,
 * unlike /search/list. Results pass back unchanged, and the controller keeps no state of its own.
 */
package com.crm.manager.controller;

import com.crm.manager.service.RiskGroupLeverageSymbolFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.group.leverage.symbol.RiskGroupLeverageSymbolDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.risk.group.leverage.symbol.RiskGroupLeverageSymbolAddEntity;
import com.crm.rely.backend.core.entity.risk.group.leverage.symbol.RiskGroupLeverageSymbolDeleteEntity;
import com.crm.rely.backend.core.entity.risk.group.leverage.symbol.RiskGroupLeverageSymbolSearchEntity;
import com.crm.rely.backend.core.entity.risk.group.leverage.symbol.RiskGroupLeverageSymbolUpdateEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/risk/group/leverage/symbol")
public class RiskGroupLeverageSymbolController {

    /**
     * Every handler here delegates to this bean. It is the class's only dependency.
     */
    @Autowired
    private RiskGroupLeverageSymbolFeignService feignService;

    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated RiskGroupLeverageSymbolAddEntity entity) throws Exception {
        // Body constraints are enforced by @Validated before this call, so the service sees only
        // entities that passed them.
        return feignService.add(entity);
    }

    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated RiskGroupLeverageSymbolUpdateEntity entity) throws Exception {
        return feignService.update(entity);
    }

    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated RiskGroupLeverageSymbolDeleteEntity entity) throws Exception {
        return feignService.delete(entity);
    }

    /**
     * Paged search returns a ResultWithPagerDto, while /list below returns a plain list.
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<RiskGroupLeverageSymbolDto> pageList(@RequestBody @Validated RiskGroupLeverageSymbolSearchEntity entity) throws Exception {
        return feignService.pageList(entity);
    }

    @PostMapping("/search/single")
    public BaseResultDto<RiskGroupLeverageSymbolDto> single(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        return feignService.single(entity);
    }

    @PostMapping("/list")
    public BaseResultDto<List<RiskGroupLeverageSymbolDto>> list() throws Exception {
        return feignService.list();
    }

}
