package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.symbol.gtc.pending.symbol.RiskSymbolGtcPendingSymbolDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.risk.symbol.gtc.pending.symbol.RiskSymbolGtcPendingSymbolAddEntity;
import com.crm.rely.backend.core.entity.risk.symbol.gtc.pending.symbol.RiskSymbolGtcPendingSymbolDeleteEntity;
import com.crm.rely.backend.core.entity.risk.symbol.gtc.pending.symbol.RiskSymbolGtcPendingSymbolSearchEntity;
import com.crm.rely.backend.core.entity.risk.symbol.gtc.pending.symbol.RiskSymbolGtcPendingSymbolUpdateEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * 风控品种留仓挂单交易品种后台服务
 */
@FeignClient(name = "RISKBBI-SERVICE", path = "/risk/symbol/gtc/pending/symbol/manager")
public interface RiskSymbolGtcPendingSymbolFeignService {

    /**
     * 新增风控品种留仓挂单交易品种
     *
     * @param requestEntity 风控品种留仓挂单交易品种请求实体
     * @return 结果
     * @throws Exception 异常
     */
    @PostMapping(value = "/add")
    BaseResultDto add(RiskSymbolGtcPendingSymbolAddEntity requestEntity) throws Exception;

    /**
     * 更新风控品种留仓挂单交易品种
     *
     * @param requestEntity 风控品种留仓挂单交易品种请求实体
     * @return 结果
     * @throws Exception 异常
     */
    @PostMapping(value = "/update")
    BaseResultDto update(RiskSymbolGtcPendingSymbolUpdateEntity requestEntity) throws Exception;

    /**
     * 删除风控品种留仓挂单交易品种
     *
     * @param requestEntity 风控品种留仓挂单交易品种请求实体
     * @return 结果
     * @throws Exception 异常
     */
    @PostMapping(value = "/delete")
    BaseResultDto delete(RiskSymbolGtcPendingSymbolDeleteEntity requestEntity) throws Exception;

    /**
     * 分页查询风控品种留仓挂单交易品种
     *
     * @param requestEntity 风控品种留仓挂单交易品种请求实体
     * @return 风控品种留仓挂单交易品种结果DTO
     * @throws Exception 异常
     */
    @PostMapping(value = "/search/list")
    ResultWithPagerDto<RiskSymbolGtcPendingSymbolDto> pageList(RiskSymbolGtcPendingSymbolSearchEntity requestEntity) throws Exception;

    /**
     * 查询单个风控品种留仓挂单交易品种
     *
     * @param requestEntity 风控品种留仓挂单交易品种请求实体
     * @return 风控品种留仓挂单交易品种结果DTO
     * @throws Exception 异常
     */
    @PostMapping(value = "/search/single")
    BaseResultDto<RiskSymbolGtcPendingSymbolDto> single(SingleLongEntity requestEntity) throws Exception;

    /**
     * 查询风控品种留仓挂单交易品种列表
     *
     * @return 风控品种留仓挂单交易品种结果DTO集
     * @throws Exception 异常
     */
    @PostMapping(value = "/list")
    BaseResultDto<List<RiskSymbolGtcPendingSymbolDto>> list() throws Exception;

}
