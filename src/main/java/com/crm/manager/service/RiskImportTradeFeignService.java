/*
 * Feign client for import-trade entries and their records on RISKBBI-SERVICE under
 * /risk/import/trade/manager. The first five calls add, update, delete and search the entries; the
 * rest do the same for records, with adding split into batch and single calls. Record paths put
 * the record segment last, as in /add/record/batch or /search/list/record, rather than first as
 * the copy-trade clients do.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.riskimport.trade.RiskImportTradeDto;
import com.crm.rely.backend.core.dto.risk.riskimport.trade.record.RiskImportTradeRecordDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.risk.riskimport.trade.RiskImportTradeAddEntity;
import com.crm.rely.backend.core.entity.risk.riskimport.trade.RiskImportTradeDeleteEntity;
import com.crm.rely.backend.core.entity.risk.riskimport.trade.RiskImportTradeSearchPageEntity;
import com.crm.rely.backend.core.entity.risk.riskimport.trade.RiskImportTradeUpdateEntity;
import com.crm.rely.backend.core.entity.risk.riskimport.trade.record.RiskImportTradeRecordAddBatchEntity;
import com.crm.rely.backend.core.entity.risk.riskimport.trade.record.RiskImportTradeRecordAddSingleEntity;
import com.crm.rely.backend.core.entity.risk.riskimport.trade.record.RiskImportTradeRecordDeleteEntity;
import com.crm.rely.backend.core.entity.risk.riskimport.trade.record.RiskImportTradeRecordSearchPageEntity;
import com.crm.rely.backend.core.entity.risk.riskimport.trade.record.RiskImportTradeRecordUpdateEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

@FeignClient(name = "RISKBBI-SERVICE", path = "/risk/import/trade/manager")
public interface RiskImportTradeFeignService {
    @PostMapping("/add")
    BaseResultDto add(RiskImportTradeAddEntity entity) throws Exception;

    @PostMapping("/update")
    BaseResultDto update(RiskImportTradeUpdateEntity entity) throws Exception;

    @PostMapping("/delete")
    BaseResultDto delete(RiskImportTradeDeleteEntity entity) throws Exception;

    @PostMapping("/search/list")
    ResultWithPagerDto<RiskImportTradeDto> searchPage(RiskImportTradeSearchPageEntity entity) throws Exception;

    /**
     * Single entry lookup posts a SingleLongEntity to /search/single and decodes the reply typed
     * to RiskImportTradeDto.
     */
    @PostMapping("/search/single")
    BaseResultDto<RiskImportTradeDto> searchSingle(SingleLongEntity entity) throws Exception;

    /**
     * Batch and single record adds go to different paths with different entity types,
     * /add/record/batch here and /add/record/single below.
     */
    @PostMapping("/add/record/batch")
    BaseResultDto addRecordBatch(RiskImportTradeRecordAddBatchEntity entity) throws Exception;

    @PostMapping("/add/record/single")
    BaseResultDto addRecordSingle(RiskImportTradeRecordAddSingleEntity entity) throws Exception;

    @PostMapping("/update/record")
    BaseResultDto updateRecord(RiskImportTradeRecordUpdateEntity entity) throws Exception;

    @PostMapping("/delete/record")
    BaseResultDto deleteRecord(RiskImportTradeRecordDeleteEntity entity) throws Exception;

    /**
     * Record paging returns RiskImportTradeRecordDto pages, while searchPage returns
     * RiskImportTradeDto pages, so the two searches are not interchangeable.
     */
    @PostMapping("/search/list/record")
    ResultWithPagerDto<RiskImportTradeRecordDto> searchRecordPage(RiskImportTradeRecordSearchPageEntity entity) throws Exception;

    /**
     * Sends the same SingleLongEntity type as searchSingle, so only the path /search/single/record
     * tells the remote side to look up a record rather than an entry.
     */
    @PostMapping("/search/single/record")
    BaseResultDto<RiskImportTradeRecordDto> searchRecordSingle(SingleLongEntity entity) throws Exception;
}
