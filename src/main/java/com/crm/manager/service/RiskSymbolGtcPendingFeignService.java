package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.symbol.gtc.pending.RiskSymbolGtcPendingDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.risk.symbol.gtc.pending.RiskSymbolGtcPendingAddEntity;
import com.crm.rely.backend.core.entity.risk.symbol.gtc.pending.RiskSymbolGtcPendingDeleteEntity;
import com.crm.rely.backend.core.entity.risk.symbol.gtc.pending.RiskSymbolGtcPendingSearchEntity;
import com.crm.rely.backend.core.entity.risk.symbol.gtc.pending.RiskSymbolGtcPendingUpdateEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * 风控品种留仓挂单后台服务
 */
@FeignClient(name = "RISKBBI-SERVICE", path = "/risk/symbol/gtc/pending/manager")
public interface RiskSymbolGtcPendingFeignService {

    /**
     * 新增风控品种留仓挂单
     *
     * @param requestEntity 风控品种留仓挂单请求实体
     * @return 结果
     * @throws Exception 异常
     */
    @PostMapping(value = "/add")
    BaseResultDto add(RiskSymbolGtcPendingAddEntity requestEntity) throws Exception;

    /**
     * 更新风控品种留仓挂单
     *
     * @param requestEntity 风控品种留仓挂单请求实体
     * @return 结果
     * @throws Exception 异常
     */
    @PostMapping(value = "/update")
    BaseResultDto update(RiskSymbolGtcPendingUpdateEntity requestEntity) throws Exception;

    /**
     * 删除风控品种留仓挂单
     *
     * @param requestEntity 风控品种留仓挂单请求实体
     * @return 结果
     * @throws Exception 异常
     */
    @PostMapping(value = "/delete")
    BaseResultDto delete(RiskSymbolGtcPendingDeleteEntity requestEntity) throws Exception;

    /**
     * 分页查询风控品种留仓挂单
     *
     * @param requestEntity 风控品种留仓挂单请求实体
     * @return 风控品种留仓挂单结果DTO
     * @throws Exception 异常
     */
    @PostMapping(value = "/search/list")
    ResultWithPagerDto<RiskSymbolGtcPendingDto> pageList(RiskSymbolGtcPendingSearchEntity requestEntity) throws Exception;

    /**
     * 查询单个风控品种留仓挂单
     *
     * @param requestEntity 风控品种留仓挂单请求实体
     * @return 风控品种留仓挂单结果DTO
     * @throws Exception 异常
     */
    @PostMapping(value = "/search/single")
    BaseResultDto<RiskSymbolGtcPendingDto> single(SingleLongEntity requestEntity) throws Exception;

}
