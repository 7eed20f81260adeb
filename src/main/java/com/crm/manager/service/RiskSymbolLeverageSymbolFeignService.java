package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.symbol.leverage.symbol.RiskSymbolLeverageSymbolDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.risk.symbol.leverage.symbol.RiskSymbolLeverageSymbolAddEntity;
import com.crm.rely.backend.core.entity.risk.symbol.leverage.symbol.RiskSymbolLeverageSymbolDeleteEntity;
import com.crm.rely.backend.core.entity.risk.symbol.leverage.symbol.RiskSymbolLeverageSymbolSearchEntity;
import com.crm.rely.backend.core.entity.risk.symbol.leverage.symbol.RiskSymbolLeverageSymbolUpdateEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * 风控品种杠杆缩放交易品种后台服务
 */
@FeignClient(name = "RISKBBI-SERVICE", path = "/risk/symbol/leverage/symbol/manager")
public interface RiskSymbolLeverageSymbolFeignService {

    /**
     * 新增风控品种杠杆缩放交易品种
     *
     * @param requestEntity 风控品种杠杆缩放交易品种请求实体
     * @return 结果
     * @throws Exception 异常
     */
    @PostMapping(value = "/add")
    BaseResultDto add(RiskSymbolLeverageSymbolAddEntity requestEntity) throws Exception;

    /**
     * 更新风控品种杠杆缩放交易品种
     *
     * @param requestEntity 风控品种杠杆缩放交易品种请求实体
     * @return 结果
     * @throws Exception 异常
     */
    @PostMapping(value = "/update")
    BaseResultDto update(RiskSymbolLeverageSymbolUpdateEntity requestEntity) throws Exception;

    /**
     * 删除风控品种杠杆缩放交易品种
     *
     * @param requestEntity 风控品种杠杆缩放交易品种请求实体
     * @return 结果
     * @throws Exception 异常
     */
    @PostMapping(value = "/delete")
    BaseResultDto delete(RiskSymbolLeverageSymbolDeleteEntity requestEntity) throws Exception;

    /**
     * 分页查询风控品种杠杆缩放交易品种
     *
     * @param requestEntity 风控品种杠杆缩放交易品种请求实体
     * @return 风控品种杠杆缩放交易品种结果DTO
     * @throws Exception 异常
     */
    @PostMapping(value = "/search/list")
    ResultWithPagerDto<RiskSymbolLeverageSymbolDto> pageList(RiskSymbolLeverageSymbolSearchEntity requestEntity) throws Exception;

    /**
     * 查询单个风控品种杠杆缩放交易品种
     *
     * @param requestEntity 风控品种杠杆缩放交易品种请求实体
     * @return 风控品种杠杆缩放交易品种结果DTO
     * @throws Exception 异常
     */
    @PostMapping(value = "/search/single")
    BaseResultDto<RiskSymbolLeverageSymbolDto> single(SingleLongEntity requestEntity) throws Exception;

    /**
     * 查询风控品种杠杆缩放交易品种列表
     *
     * @return 风控品种杠杆缩放交易品种结果DTO集
     * @throws Exception 异常
     */
    @PostMapping(value = "/list")
    BaseResultDto<List<RiskSymbolLeverageSymbolDto>> list() throws Exception;

}
