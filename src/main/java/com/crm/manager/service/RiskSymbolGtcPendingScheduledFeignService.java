package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.symbol.gtc.pending.scheduled.RiskSymbolGtcPendingScheduledDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.risk.symbol.gtc.pending.scheduled.RiskSymbolGtcPendingScheduledAddEntity;
import com.crm.rely.backend.core.entity.risk.symbol.gtc.pending.scheduled.RiskSymbolGtcPendingScheduledDeleteEntity;
import com.crm.rely.backend.core.entity.risk.symbol.gtc.pending.scheduled.RiskSymbolGtcPendingScheduledSearchEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * 风控品种留仓挂单定时后台服务
 */
@FeignClient(name = "RISKBBI-SERVICE", path = "/risk/symbol/gtc/pending/scheduled/manager")
public interface RiskSymbolGtcPendingScheduledFeignService {

    /**
     * 新增风控品种留仓挂单定时
     *
     * @param requestEntity 风控品种留仓挂单定时请求实体
     * @return 结果
     * @throws Exception 异常
     */
    @PostMapping(value = "/add")
    BaseResultDto add(RiskSymbolGtcPendingScheduledAddEntity requestEntity) throws Exception;

    /**
     * 删除风控品种留仓挂单定时
     *
     * @param requestEntity 风控品种留仓挂单定时请求实体
     * @return 结果
     * @throws Exception 异常
     */
    @PostMapping(value = "/delete")
    BaseResultDto delete(RiskSymbolGtcPendingScheduledDeleteEntity requestEntity) throws Exception;

    /**
     * 分页查询风控品种留仓挂单定时
     *
     * @param requestEntity 风控品种留仓挂单定时请求实体
     * @return 风控品种留仓挂单定时结果DTO
     * @throws Exception 异常
     */
    @PostMapping(value = "/search/list")
    ResultWithPagerDto<RiskSymbolGtcPendingScheduledDto> pageList(RiskSymbolGtcPendingScheduledSearchEntity requestEntity) throws Exception;

    /**
     * 查询单个风控品种留仓挂单定时
     *
     * @param requestEntity 风控品种留仓挂单定时请求实体
     * @return 风控品种留仓挂单定时结果DTO
     * @throws Exception 异常
     */
    @PostMapping(value = "/search/single")
    BaseResultDto<RiskSymbolGtcPendingScheduledDto> single(SingleLongEntity requestEntity) throws Exception;

}
