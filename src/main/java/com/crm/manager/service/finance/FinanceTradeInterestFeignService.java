/*
 * Reaches the trade interest records of PAY-SERVICE through a Spring Cloud OpenFeign client that
 * has three read calls and one write call. searcherList returns a page of FinanceTradeInterestDto.
 * export returns the matching records as one list inside BaseResultDto. searcherSingle fetches one
 * record by the id in SingleLongEntity, and add creates an entry. searcherList declares no checked
 * exception, yet remote failures still arrive as unchecked Feign exceptions.
 */
package com.crm.manager.service.finance;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.finance.trade.interest.FinanceTradeInterestDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.finance.trade.interest.FinanceTradeInterestAddEntity;
import com.crm.rely.backend.core.entity.finance.trade.interest.FinanceTradeInterestSearchListEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "PAY-SERVICE", path = "/finance/trade/interest/manager")
public interface FinanceTradeInterestFeignService {

    /**
     * 查询交易利息列表
     * @param financeTradeInterestSearchListEntity 查询交易利息列表接铭实体
     * @return ResultWithPagerDto
     */
    @PostMapping("/searcher/list")
    ResultWithPagerDto<FinanceTradeInterestDto> searcherList(@RequestBody @Validated FinanceTradeInterestSearchListEntity financeTradeInterestSearchListEntity);

    /**
     * 导出
     * @param financeTradeInterestSearchListEntity 查询交易利息列表接铭实体
     * @return BaseResultDto
     * @throws Exception 异常
     */
    @PostMapping("/export")
    BaseResultDto<List<FinanceTradeInterestDto>> export(@RequestBody @Validated FinanceTradeInterestSearchListEntity financeTradeInterestSearchListEntity) throws Exception;

    /**
     * 查询交易利息申请单个
     * @param singleLongEntity 通用单个申请单id参数实体
     * @return BaseResultDto
     * @throws Exception 异常
     */
    @PostMapping("/searcher/single")
    BaseResultDto<FinanceTradeInterestDto> searcherSingle(@RequestBody @Validated SingleLongEntity singleLongEntity) throws Exception;

    /**
     * 添加交易利息
     * @param financeTradeInterestAddEntity 添加交易利息实体
     * @return BaseResultDto
     * @throws Exception 异常
     */
    @PostMapping("/add")
    BaseResultDto add(FinanceTradeInterestAddEntity financeTradeInterestAddEntity) throws Exception;

}
