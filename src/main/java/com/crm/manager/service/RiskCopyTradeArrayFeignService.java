/*
 * Feign client for copy-trade array settings and their records on RISKBBI-SERVICE. Settings are
 * added, deleted and searched page by page, while a second group of calls under
 * /search/record/list and /record lists, adds and closes records. There is no update or single
 * lookup here, so a setting has no call that changes it in place.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.copy.trade.array.RiskCopyTradeArrayDto;
import com.crm.rely.backend.core.dto.risk.copy.trade.array.record.RiskCopyTradeArrayMtRecordDto;
import com.crm.rely.backend.core.entity.risk.copy.trade.array.RiskCopyTradeArrayAddEntity;
import com.crm.rely.backend.core.entity.risk.copy.trade.array.RiskCopyTradeArrayDeleteEntity;
import com.crm.rely.backend.core.entity.risk.copy.trade.array.RiskCopyTradeArraySearchPageEntity;
import com.crm.rely.backend.core.entity.risk.copy.trade.array.record.RiskCopyTradeArrayRecordAddEntity;
import com.crm.rely.backend.core.entity.risk.copy.trade.array.record.RiskCopyTradeArrayRecordCloseEntity;
import com.crm.rely.backend.core.entity.risk.copy.trade.array.record.RiskCopyTradeArrayRecordSearchPageEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "RISKBBI-SERVICE", path = "/risk/copy/trade/array/manager")
public interface RiskCopyTradeArrayFeignService {

    @PostMapping("/add")
    BaseResultDto add(@RequestBody @Validated RiskCopyTradeArrayAddEntity entity) throws Exception;

    @PostMapping("/delete")
    BaseResultDto delete(@RequestBody @Validated RiskCopyTradeArrayDeleteEntity entity) throws Exception;

    @PostMapping("/search/list")
    ResultWithPagerDto<RiskCopyTradeArrayDto> searchPage(@RequestBody @Validated RiskCopyTradeArraySearchPageEntity entity) throws Exception;

    /**
     * Record listing returns RiskCopyTradeArrayMtRecordDto pages, a different element type from
     * searchPage, so the two paged results cannot be handled as one type.
     */
    @PostMapping("/search/record/list")
    ResultWithPagerDto<RiskCopyTradeArrayMtRecordDto> searchRecordList(@RequestBody @Validated RiskCopyTradeArrayRecordSearchPageEntity entity) throws Exception;

    /**
     * Despite the search prefix in the method name, this posts to /record/add, not a search path;
     * searchRecordClose likewise posts to /record/close.
     */
    @PostMapping("/record/add")
    BaseResultDto searchRecordAdd(@RequestBody @Validated RiskCopyTradeArrayRecordAddEntity entity) throws Exception;

    @PostMapping("/record/close")
    BaseResultDto searchRecordClose(@RequestBody @Validated RiskCopyTradeArrayRecordCloseEntity entity) throws Exception;
}
