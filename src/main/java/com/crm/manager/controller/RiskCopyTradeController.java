/*
 * Exposes the copy-trade risk endpoints under /risk/copy/trade as POST handlers that each pass the
 * validated request body to one injected service and return its result unchanged. The six routes
 * fall into two groups that share that service: copy-trade entries (add, delete, paged search) and
 * their records (paged search, add, close). The controller keeps no state besides the injected
 * service and imposes no call order. Any rule about adding an entry before its records is left to
 * the service.
 */
package com.crm.manager.controller;

import com.crm.manager.service.RiskCopyTradeFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.copy.trade.RiskCopyTradeDto;
import com.crm.rely.backend.core.dto.risk.copy.trade.record.RiskCopyTradeRecordDto;
import com.crm.rely.backend.core.entity.risk.copy.trade.RiskCopyTradeAddEntity;
import com.crm.rely.backend.core.entity.risk.copy.trade.RiskCopyTradeDeleteEntity;
import com.crm.rely.backend.core.entity.risk.copy.trade.RiskCopyTradeSearchPageEntity;
import com.crm.rely.backend.core.entity.risk.copy.trade.record.RiskCopyTradeRecordAddEntity;
import com.crm.rely.backend.core.entity.risk.copy.trade.record.RiskCopyTradeRecordCloseEntity;
import com.crm.rely.backend.core.entity.risk.copy.trade.record.RiskCopyTradeRecordSearchPageEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/risk/copy/trade")
public class RiskCopyTradeController {

    /**
     * The only collaborator. Every handler below forwards to it, so replacing or mocking this bean
     * changes all six endpoints at once.
     */
    @Autowired
    private RiskCopyTradeFeignService riskCopyTradeFeignService;

    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated RiskCopyTradeAddEntity entity) throws Exception {
        // @Validated applies the constraints declared on the entity before this line runs, so a
        // body that fails them is rejected by Spring and never reaches the service.
        return riskCopyTradeFeignService.add(entity);
    }

    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated RiskCopyTradeDeleteEntity entity) throws Exception {
        return riskCopyTradeFeignService.delete(entity);
    }

    @PostMapping("/search/list")
    public ResultWithPagerDto<RiskCopyTradeDto> searchPage(@RequestBody @Validated RiskCopyTradeSearchPageEntity entity) throws Exception {
        return riskCopyTradeFeignService.searchPage(entity);
    }

    /**
     * Pages through records. This is separate from /search/list, which pages the copy-trade
     * entries themselves.
     */
    @PostMapping("/search/record/list")
    public ResultWithPagerDto<RiskCopyTradeRecordDto> searchRecordList(@RequestBody @Validated RiskCopyTradeRecordSearchPageEntity entity) throws Exception {
        return riskCopyTradeFeignService.searchRecordList(entity);
    }

    /**
     * The Java method is named searchRecordAdd, but the route is /record/add. Clients bind to the
     * path, so renaming the method leaves the API unchanged.
     */
    @PostMapping("/record/add")
    public BaseResultDto searchRecordAdd(@RequestBody @Validated RiskCopyTradeRecordAddEntity entity) throws Exception {
        return riskCopyTradeFeignService.searchRecordAdd(entity);
    }

    /**
     * Same delegation pattern as /record/add. The RiskCopyTradeRecordCloseEntity body type is what
     * separates a close from an add.
     */
    @PostMapping("/record/close")
    public BaseResultDto searchRecordClose(@RequestBody @Validated RiskCopyTradeRecordCloseEntity entity) throws Exception {
        return riskCopyTradeFeignService.searchRecordClose(entity);
    }

}
