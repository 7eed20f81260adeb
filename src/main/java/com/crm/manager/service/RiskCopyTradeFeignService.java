/*
 * Feign client for copy-trade settings and their records on RISKBBI-SERVICE, mirroring the array
 * client's six calls but under /risk/copy/trade/manager. Settings support add, delete and paged
 * search; records support paged listing, adding and closing. Each call posts its entity as the
 * request body and returns either a status result or a paged result.
 */
package com.crm.manager.service;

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

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "RISKBBI-SERVICE", path = "/risk/copy/trade/manager")
public interface RiskCopyTradeFeignService {

    @PostMapping("/add")
    BaseResultDto add(@RequestBody @Validated RiskCopyTradeAddEntity entity) throws Exception;

    @PostMapping("/delete")
    BaseResultDto delete(@RequestBody @Validated RiskCopyTradeDeleteEntity entity) throws Exception;

    @PostMapping("/search/list")
    ResultWithPagerDto<RiskCopyTradeDto> searchPage(@RequestBody @Validated RiskCopyTradeSearchPageEntity entity) throws Exception;

    /**
     * Record listing returns RiskCopyTradeRecordDto pages, a different element type from
     * searchPage, so callers must keep the two results apart.
     */
    @PostMapping("/search/record/list")
    ResultWithPagerDto<RiskCopyTradeRecordDto> searchRecordList(@RequestBody @Validated RiskCopyTradeRecordSearchPageEntity entity) throws Exception;

    @PostMapping("/record/add")
    BaseResultDto searchRecordAdd(@RequestBody @Validated RiskCopyTradeRecordAddEntity entity) throws Exception;

    /**
     * Maps to /risk/copy/trade/manager/record/close; the search-prefixed name does not match this
     * write path.
     */
    @PostMapping("/record/close")
    BaseResultDto searchRecordClose(@RequestBody @Validated RiskCopyTradeRecordCloseEntity entity) throws Exception;
}
