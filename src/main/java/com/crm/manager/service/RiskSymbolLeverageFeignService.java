package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.symbol.leverage.RiskSymbolLeverageDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.risk.symbol.leverage.RiskSymbolLeverageAddEntity;
import com.crm.rely.backend.core.entity.risk.symbol.leverage.RiskSymbolLeverageDeleteEntity;
import com.crm.rely.backend.core.entity.risk.symbol.leverage.RiskSymbolLeverageSearchEntity;
import com.crm.rely.backend.core.entity.risk.symbol.leverage.RiskSymbolLeverageUpdateEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * 风控品种杠杆缩放后台服务
 */
@FeignClient(name = "RISKBBI-SERVICE", path = "/risk/symbol/leverage/manager")
public interface RiskSymbolLeverageFeignService {

    /**
     * 新增风控品种杠杆缩放
     *
     * @param requestEntity 风控品种杠杆缩放请求实体
     * @return 结果
     * @throws Exception 异常
     */
    @PostMapping(value = "/add")
    BaseResultDto add(RiskSymbolLeverageAddEntity requestEntity) throws Exception;

    /**
     * 更新风控品种杠杆缩放
     *
     * @param requestEntity 风控品种杠杆缩放请求实体
     * @return 结果
     * @throws Exception 异常
     */
    @PostMapping(value = "/update")
    BaseResultDto update(RiskSymbolLeverageUpdateEntity requestEntity) throws Exception;

    /**
     * 删除风控品种杠杆缩放
     *
     * @param requestEntity 风控品种杠杆缩放请求实体
     * @return 结果
     * @throws Exception 异常
     */
    @PostMapping(value = "/delete")
    BaseResultDto delete(RiskSymbolLeverageDeleteEntity requestEntity) throws Exception;

    /**
     * 分页查询风控品种杠杆缩放
     *
     * @param requestEntity 风控品种杠杆缩放请求实体
     * @return 风控品种杠杆缩放结果DTO
     * @throws Exception 异常
     */
    @PostMapping(value = "/search/list")
    ResultWithPagerDto<RiskSymbolLeverageDto> pageList(RiskSymbolLeverageSearchEntity requestEntity) throws Exception;

    /**
     * 查询单个风控品种杠杆缩放
     *
     * @param requestEntity 风控品种杠杆缩放请求实体
     * @return 风控品种杠杆缩放结果DTO
     * @throws Exception 异常
     */
    @PostMapping(value = "/search/single")
    BaseResultDto<RiskSymbolLeverageDto> single(SingleLongEntity requestEntity) throws Exception;

}
