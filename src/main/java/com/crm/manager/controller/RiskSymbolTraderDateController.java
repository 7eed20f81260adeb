/*
 * Handles trader-date records under /risk/symbol/trader/date with add, update, delete, paged
 * search and single lookup. Every handler takes a JSON body, validates it with @Validated before
 * the method body runs, and forwards it unchanged to RiskSymbolTraderDateFeignService. The
 * service's result is returned directly, so success and error reporting depend entirely on that
 * service. No state is shared between requests apart from the injected service.
 */
package com.crm.manager.controller;

import com.crm.manager.service.RiskSymbolTraderDateFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.symbol.trader.data.RiskSymbolTraderDateDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.risk.symbol.trader.date.RiskSymbolTraderDateAddEntity;
import com.crm.rely.backend.core.entity.risk.symbol.trader.date.RiskSymbolTraderDateDeleteEntity;
import com.crm.rely.backend.core.entity.risk.symbol.trader.date.RiskSymbolTraderDateSearchEntity;
import com.crm.rely.backend.core.entity.risk.symbol.trader.date.RiskSymbolTraderDateUpdateEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 夜间开市时间
 *
 */
@RestController
@RequestMapping("/risk/symbol/trader/date")
public class RiskSymbolTraderDateController {

    /**
     * Injected by Spring; it is required, so startup fails without a matching bean, and every
     * endpoint below depends on it.
     */
    @Autowired
    private RiskSymbolTraderDateFeignService feignService;

    /**
     * 添加
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated RiskSymbolTraderDateAddEntity entity) throws Exception {
        // Validation failures on the add entity stop the request before this call is reached.
        return feignService.add(entity);
    }

    /**
     * 编辑
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated RiskSymbolTraderDateUpdateEntity entity) throws Exception {
        // The update entity is forwarded without any defaults filled in here.
        return feignService.update(entity);
    }

    /**
     * 删除
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated RiskSymbolTraderDateDeleteEntity entity) throws Exception {
        // The delete entity passes through unchanged once validation succeeds.
        return feignService.delete(entity);
    }

    /**
     * 分页列表
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<RiskSymbolTraderDateDto> pageList(@RequestBody @Validated RiskSymbolTraderDateSearchEntity entity) throws Exception {
        // The service builds the paged result, and it is returned without changes.
        return feignService.pageList(entity);
    }

    /**
     * 单个
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/single")
    public BaseResultDto<RiskSymbolTraderDateDto> single(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // Only the id wrapped in SingleLongEntity selects the record to return.
        return feignService.single(entity);
    }

}
