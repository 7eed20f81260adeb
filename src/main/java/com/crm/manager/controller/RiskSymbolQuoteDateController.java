/*
 * Exposes five POST endpoints under /risk/symbol/quote/date that add, update, delete, page through
 * and fetch single quote-date records. Each handler reads a JSON body and validates it through
 * @Validated before the method body runs. It then passes the entity unchanged to
 * RiskSymbolQuoteDateFeignService and returns that service's result as the response. The
 * controller keeps no state besides the injected service, and the endpoints need no call order.
 */
package com.crm.manager.controller;

import com.crm.manager.service.RiskSymbolQuoteDateFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.symbol.qutoe.date.RiskSymbolQuoteDateDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.risk.symbol.quote.date.RiskSymbolQuoteDateAddEntity;
import com.crm.rely.backend.core.entity.risk.symbol.quote.date.RiskSymbolQuoteDateDeleteEntity;
import com.crm.rely.backend.core.entity.risk.symbol.quote.date.RiskSymbolQuoteDateSearchEntity;
import com.crm.rely.backend.core.entity.risk.symbol.quote.date.RiskSymbolQuoteDateUpdateEntity;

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
@RequestMapping("/risk/symbol/quote/date")
public class RiskSymbolQuoteDateController {

    /**
     * Field-injected by Spring and required by default, so the application context fails to start
     * if no matching bean exists.
     */
    @Autowired
    private RiskSymbolQuoteDateFeignService feignService;

    /**
     * 添加
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated RiskSymbolQuoteDateAddEntity entity) throws Exception {
        // A body that breaks the add entity's declared constraints is rejected before this line,
        // so the service only receives entities that passed them.
        return feignService.add(entity);
    }

    /**
     * 编辑
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated RiskSymbolQuoteDateUpdateEntity entity) throws Exception {
        // Nothing is defaulted or checked here beyond the entity's own constraints.
        return feignService.update(entity);
    }

    /**
     * 删除
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated RiskSymbolQuoteDateDeleteEntity entity) throws Exception {
        // The delete entity is validated like the others before it is forwarded.
        return feignService.delete(entity);
    }

    /**
     * 分页列表
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<RiskSymbolQuoteDateDto> pageList(@RequestBody @Validated RiskSymbolQuoteDateSearchEntity entity) throws Exception {
        // The pager result comes back from the service as is, with no wrapping or mapping in this
        // controller.
        return feignService.pageList(entity);
    }

    /**
     * 单个
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/single")
    public BaseResultDto<RiskSymbolQuoteDateDto> single(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // Looks up one record by the id carried in SingleLongEntity.
        return feignService.single(entity);
    }

}
