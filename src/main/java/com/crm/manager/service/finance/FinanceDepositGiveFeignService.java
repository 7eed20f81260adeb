/*
 * Reaches the deposit-give records of PAY-SERVICE through a Spring Cloud OpenFeign client that has
 * three read calls and one write call. searcherList returns a page of FinanceDepositGiveDto.
 * export returns the matching records as one plain list inside BaseResultDto. searcherSingle
 * fetches one record by the id in SingleLongEntity, and add creates a record. searcherList
 * declares no checked exception, but Feign failures still reach the caller as unchecked
 * exceptions.
 */
package com.crm.manager.service.finance;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.finance.deposit.give.FinanceDepositGiveDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.finance.deposit.give.FinanceDepositGiveAddEntity;
import com.crm.rely.backend.core.entity.finance.deposit.give.FinanceDepositGiveSearchListEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "PAY-SERVICE", path = "/finance/deposit/give/manager")
public interface FinanceDepositGiveFeignService {

    /**
     * 查询充值赠送申请列表
     * @param financeDepositGiveSearchListEntity 查询充值赠送列表接铭实体
     * @return ResultWithPagerDto
     */
    @PostMapping("/searcher/list")
    ResultWithPagerDto<FinanceDepositGiveDto> searcherList(@RequestBody @Validated FinanceDepositGiveSearchListEntity financeDepositGiveSearchListEntity);

    /**
     * 导出
     * @param financeDepositGiveSearchListEntity 查询充值赠送列表接铭实体
     * @return BaseResultDto
     * @throws Exception 异常
     */
    @PostMapping("/export")
    BaseResultDto<List<FinanceDepositGiveDto>> export(@RequestBody @Validated FinanceDepositGiveSearchListEntity financeDepositGiveSearchListEntity) throws Exception;

    /**
     * 查询充值赠送申请单个
     * @param singleLongEntity 通用单个申请单id参数实体
     * @return BaseResultDto
     * @throws Exception 异常
     */
    @PostMapping("/searcher/single")
    BaseResultDto<FinanceDepositGiveDto> searcherSingle(@RequestBody @Validated SingleLongEntity singleLongEntity) throws Exception;

    /**
     * 添加充值赠送
     * @param financeDepositGiveAddEntity 添加充值赠送实体
     * @return BaseResultDto
     * @throws Exception 异常
     */
    @PostMapping("/add")
    BaseResultDto add(FinanceDepositGiveAddEntity financeDepositGiveAddEntity) throws Exception;

}
