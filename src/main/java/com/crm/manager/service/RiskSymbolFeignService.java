package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.symbol.RiskSymbolDto;
import com.crm.rely.backend.core.dto.risk.symbol.record.RiskSymbolRecordDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.risk.symbol.RiskSymbolAddEntity;
import com.crm.rely.backend.core.entity.risk.symbol.RiskSymbolDeleteEntity;
import com.crm.rely.backend.core.entity.risk.symbol.RiskSymbolSearchPageEntity;
import com.crm.rely.backend.core.entity.risk.symbol.RiskSymbolUpdateEntity;
import com.crm.rely.backend.core.entity.risk.symbol.record.RiskSymbolRecordAddBatchEntity;
import com.crm.rely.backend.core.entity.risk.symbol.record.RiskSymbolRecordAddSingleEntity;
import com.crm.rely.backend.core.entity.risk.symbol.record.RiskSymbolRecordDeleteEntity;
import com.crm.rely.backend.core.entity.risk.symbol.record.RiskSymbolRecordSearchPageEntity;
import com.crm.rely.backend.core.entity.risk.symbol.record.RiskSymbolRecordUpdateEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * 风控品种后台服务
 */
@FeignClient(name = "RISKBBI-SERVICE", path = "/risk/symbol/manager")
public interface RiskSymbolFeignService {

    /**
     * 新增风控品种
     *
     * @param requestEntity 风控品种请求实体
     * @return 结果
     * @throws Exception 异常
     */
    @PostMapping(value = "/add")
    BaseResultDto add(RiskSymbolAddEntity requestEntity) throws Exception;

    /**
     * 更新风控品种
     *
     * @param requestEntity 风控品种请求实体
     * @return 结果
     * @throws Exception 异常
     */
    @PostMapping(value = "/update")
    BaseResultDto update(RiskSymbolUpdateEntity requestEntity) throws Exception;

    /**
     * 删除风控品种
     *
     * @param requestEntity 风控品种请求实体
     * @return 结果
     * @throws Exception 异常
     */
    @PostMapping(value = "/delete")
    BaseResultDto delete(RiskSymbolDeleteEntity requestEntity) throws Exception;

    /**
     * 分页查询风控品种
     *
     * @param requestEntity 风控品种请求实体
     * @return 风控品种结果DTO
     * @throws Exception 异常
     */
    @PostMapping(value = "/search/list")
    ResultWithPagerDto<RiskSymbolDto> searchPage(RiskSymbolSearchPageEntity requestEntity) throws Exception;

    /**
     * 查询单个风控品种
     *
     * @param requestEntity 风控品种请求实体
     * @return 风控品种结果DTO
     * @throws Exception 异常
     */
    @PostMapping(value = "/search/single")
    BaseResultDto<RiskSymbolDto> searchSingle(SingleLongEntity requestEntity) throws Exception;

    /**
     * 批量新增风控品种记录
     *
     * @param requestEntity 风控品种记录请求实体
     * @return 结果
     * @throws Exception 异常
     */
    @PostMapping(value = "/add/record/batch")
    BaseResultDto addRecordBatch(RiskSymbolRecordAddBatchEntity requestEntity) throws Exception;

    /**
     * 单独新增风控品种记录
     *
     * @param requestEntity 风控品种记录请求实体
     * @return 结果
     * @throws Exception 异常
     */
    @PostMapping(value = "/add/record/single")
    BaseResultDto addRecordSingle(RiskSymbolRecordAddSingleEntity requestEntity) throws Exception;

    /**
     * 更新风控品种记录
     *
     * @param requestEntity 风控品种记录请求实体
     * @return 结果
     * @throws Exception 异常
     */
    @PostMapping(value = "/update/record")
    BaseResultDto updateRecord(RiskSymbolRecordUpdateEntity requestEntity) throws Exception;

    /**
     * 删除风控品种记录
     *
     * @param requestEntity 风控品种记录请求实体
     * @return 结果
     * @throws Exception 异常
     */
    @PostMapping(value = "/delete/record")
    BaseResultDto deleteRecord(RiskSymbolRecordDeleteEntity requestEntity) throws Exception;

    /**
     * 分页查询风控品种记录
     *
     * @param requestEntity 风控品种记录请求实体
     * @return 风控品种记录结果DTO
     * @throws Exception 异常
     */
    @PostMapping(value = "/search/list/record")
    ResultWithPagerDto<RiskSymbolRecordDto> searchRecordPage(RiskSymbolRecordSearchPageEntity requestEntity) throws Exception;

    /**
     * 查询单个风控品种记录
     *
     * @param requestEntity 风控品种记录请求实体
     * @return 风控品种记录结果DTO
     * @throws Exception 异常
     */
    @PostMapping(value = "/search/single/record")
    BaseResultDto<RiskSymbolRecordDto> searchRecordSingle(SingleLongEntity requestEntity) throws Exception;

}
