/*
 * Declares a Spring Cloud OpenFeign client for the follow-layer transfer requests that PAY-SERVICE
 * keeps. Spring supplies the implementation, and each call becomes a POST that carries its
 * annotated argument as JSON. approve and delete change a request and return the untyped
 * BaseResultDto. searcherList and searcherSingle read FinanceFollowTransferSearchDto back, either
 * as a page or as one record chosen by the long id in SingleLongEntity. Each call stands alone.
 */
package com.crm.manager.service.finance;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.finance.follow.transfer.FinanceFollowTransferSearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.finance.follow.transfer.FinanceFollowTransferApproveEntity;
import com.crm.rely.backend.core.entity.finance.follow.transfer.FinanceFollowTransferDeleteEntity;
import com.crm.rely.backend.core.entity.finance.follow.transfer.FinanceFollowTransferSearchEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The service name is resolved through discovery and load balancing, and this prefix goes before
 * each mapping, so delete posts to /follow/transfer/manager/delete. The same method paths appear
 * under other prefixes, so only the prefix decides which kind of transfer a call reaches.
 */
@FeignClient(name = "PAY-SERVICE", path = "/follow/transfer/manager")
public interface FinanceFollowTransferFeignService {

    /**
     * 审批跟单层转账申请
     * @param financeFollowTransferApproveEntity 跟单层转账审批实体
     * @return BaseResultDto
     * @throws Exception 异常
     */
    @PostMapping("/approve")
    BaseResultDto approve(@RequestBody @Validated FinanceFollowTransferApproveEntity financeFollowTransferApproveEntity) throws Exception;

    /**
     * 删除跟单层转账申请
     * @param financeFollowTransferDeleteEntity 跟单层转账删除实体
     * @return BaseResultDto
     * @throws Exception 异常
     */
    @PostMapping("/delete")
    BaseResultDto delete(@RequestBody @Validated FinanceFollowTransferDeleteEntity financeFollowTransferDeleteEntity) throws Exception;

    /**
     * 查询跟单层转账申请列表
     * @param financeFollowTransferSearchEntity 跟单层转账查询实体
     * @return ResultWithPagerDto
     * @throws Exception 异常
     */
    @PostMapping("/list")
    ResultWithPagerDto<FinanceFollowTransferSearchDto> searcherList(@RequestBody @Validated FinanceFollowTransferSearchEntity financeFollowTransferSearchEntity) throws Exception;

    /**
     * 查询单个跟单层转账申请
     * @param singleLongEntity 单个实体
     * @return BaseResultDto
     * @throws Exception 异常
     */
    @PostMapping("/single")
    BaseResultDto<FinanceFollowTransferSearchDto> searcherSingle(@RequestBody @Validated SingleLongEntity singleLongEntity) throws Exception;

}
