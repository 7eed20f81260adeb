/*
 * Declares a Spring Cloud OpenFeign client for the plain transfer requests in PAY-SERVICE. Each
 * method becomes a POST whose JSON body is its annotated argument. approve and delete change a
 * request and return the untyped BaseResultDto. searcherList returns a page of
 * FinanceTransferSearchDto, and searcherSingle returns one record for the long id in
 * SingleLongEntity. No state is kept between calls.
 */
package com.crm.manager.service.finance;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.finance.transfer.FinanceTransferSearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.finance.transfer.FinanceTransferApproveEntity;
import com.crm.rely.backend.core.entity.finance.transfer.FinanceTransferDeleteEntity;
import com.crm.rely.backend.core.entity.finance.transfer.FinanceTransferSearchEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * This is the shortest prefix among these clients; each mapping is added to it, so searcherList
 * posts to /transfer/manager/list on an instance of PAY-SERVICE found by discovery.
 */
@FeignClient(name = "PAY-SERVICE", path = "/transfer/manager")
public interface FinanceTransferFeignService {

    /**
     * 审批转账申请
     * @param financeTransferApproveEntity 转账审批实体
     * @return BaseResultDto
     * @throws Exception 异常
     */
    @PostMapping("/approve")
    BaseResultDto approve(@RequestBody @Validated FinanceTransferApproveEntity financeTransferApproveEntity) throws Exception;

    /**
     * 删除转账申请
     * @param financeTransferDeleteEntity 转账删除实体
     * @return BaseResultDto
     * @throws Exception 异常
     */
    @PostMapping("/delete")
    BaseResultDto delete(@RequestBody @Validated FinanceTransferDeleteEntity financeTransferDeleteEntity) throws Exception;

    /**
     * 查询转账申请列表
     * @param financeTransferSearchEntity 转账查询实体
     * @return ResultWithPagerDto
     * @throws Exception 异常
     */
    @PostMapping("/list")
    ResultWithPagerDto<FinanceTransferSearchDto> searcherList(@RequestBody @Validated FinanceTransferSearchEntity financeTransferSearchEntity) throws Exception;

    /**
     * 查询单个转账申请
     * @param singleLongEntity 单个实体
     * @return BaseResultDto
     * @throws Exception 异常
     */
    @PostMapping("/single")
    BaseResultDto<FinanceTransferSearchDto> searcherSingle(@RequestBody @Validated SingleLongEntity singleLongEntity) throws Exception;

}
