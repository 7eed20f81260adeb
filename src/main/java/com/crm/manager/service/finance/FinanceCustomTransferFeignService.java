/*
 * Gives the manager side remote access to customer transfer requests in PAY-SERVICE through a
 * Spring Cloud OpenFeign client built at startup. Each method sends its annotated argument as the
 * JSON body of a POST. approve and delete act on a request and return an untyped BaseResultDto.
 * searcherList returns one page of FinanceCustomTransferSearchDto, and searcherSingle fetches one
 * record by the id in SingleLongEntity. By default, a non-2xx reply comes back to the caller as a
 * thrown exception.
 */
package com.crm.manager.service.finance;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.finance.custom.FinanceCustomTransferSearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.finance.custom.FinanceCustomTransferApproveEntity;
import com.crm.rely.backend.core.entity.finance.custom.FinanceCustomTransferDeleteEntity;
import com.crm.rely.backend.core.entity.finance.custom.FinanceCustomTransferSearchEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Every mapping below is added to this prefix; for example, searcherSingle posts to
 * /custom/transfer/manager/single. The service name is resolved by discovery, not by a fixed URL.
 */
@FeignClient(name = "PAY-SERVICE", path = "/custom/transfer/manager")
public interface FinanceCustomTransferFeignService {

    /**
     * 审批客户转账申请
     * @param financeCustomTransferApproveEntity 客户转账审批实体
     * @return BaseResultDto
     * @throws Exception 异常
     */
    @PostMapping("/approve")
    BaseResultDto approve(@RequestBody @Validated FinanceCustomTransferApproveEntity financeCustomTransferApproveEntity) throws Exception;

    /**
     * 删除客户转账申请
     * @param financeCustomTransferDeleteEntity 客户转账删除实体
     * @return BaseResultDto
     * @throws Exception 异常
     */
    @PostMapping("/delete")
    BaseResultDto delete(@RequestBody @Validated FinanceCustomTransferDeleteEntity financeCustomTransferDeleteEntity) throws Exception;

    /**
     * 查询客户转账申请列表
     * @param financeCustomTransferSearchEntity 客户转账查询实体
     * @return ResultWithPagerDto
     * @throws Exception 异常
     */
    @PostMapping("/list")
    ResultWithPagerDto<FinanceCustomTransferSearchDto> searcherList(@RequestBody @Validated FinanceCustomTransferSearchEntity financeCustomTransferSearchEntity) throws Exception;

    /**
     * 查询单个客户转账申请
     * @param singleLongEntity 单个实体
     * @return BaseResultDto
     * @throws Exception 异常
     */
    @PostMapping("/single")
    BaseResultDto<FinanceCustomTransferSearchDto> searcherSingle(@RequestBody @Validated SingleLongEntity singleLongEntity) throws Exception;

}
