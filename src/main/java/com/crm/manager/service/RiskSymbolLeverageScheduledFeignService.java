package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.symbol.leverage.scheduled.RiskSymbolLeverageScheduledDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.risk.symbol.leverage.scheduled.RiskSymbolLeverageScheduledAddEntity;
import com.crm.rely.backend.core.entity.risk.symbol.leverage.scheduled.RiskSymbolLeverageScheduledDeleteEntity;
import com.crm.rely.backend.core.entity.risk.symbol.leverage.scheduled.RiskSymbolLeverageScheduledSearchEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * 风控品种杠杆缩放定时后台服务
 */
@FeignClient(name = "RISKBBI-SERVICE", path = "/risk/symbol/leverage/scheduled/manager")
public interface RiskSymbolLeverageScheduledFeignService {

    /**
     * 新增风控品种杠杆缩放定时
     *
     * @param requestEntity 风控品种杠杆缩放定时请求实体
     * @return 结果
     * @throws Exception 异常
     */
    @PostMapping(value = "/add")
    BaseResultDto add(RiskSymbolLeverageScheduledAddEntity requestEntity) throws Exception;

    /**
     * 删除风控品种杠杆缩放定时
     *
     * @param requestEntity 风控品种杠杆缩放定时请求实体
     * @return 结果
     * @throws Exception 异常
     */
    @PostMapping(value = "/delete")
    BaseResultDto delete(RiskSymbolLeverageScheduledDeleteEntity requestEntity) throws Exception;

    /**
     * 分页查询风控品种杠杆缩放定时
     *
     * @param requestEntity 风控品种杠杆缩放定时请求实体
     * @return 风控品种杠杆缩放定时结果DTO
     * @throws Exception 异常
     */
    @PostMapping(value = "/search/list")
    ResultWithPagerDto<RiskSymbolLeverageScheduledDto> pageList(RiskSymbolLeverageScheduledSearchEntity requestEntity) throws Exception;

    /**
     * 查询单个风控品种杠杆缩放定时
     *
     * @param requestEntity 风控品种杠杆缩放定时请求实体
     * @return 风控品种杠杆缩放定时结果DTO
     * @throws Exception 异常
     */
    @PostMapping(value = "/search/single")
    BaseResultDto<RiskSymbolLeverageScheduledDto> single(SingleLongEntity requestEntity) throws Exception;

}
