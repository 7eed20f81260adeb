/*
 * Sets up a Spring Cloud OpenFeign client for the agent transfer requests held by PAY-SERVICE, and
 * Spring generates the implementation. Every method becomes an HTTP POST that sends its argument
 * as a JSON body. approve and delete change a request and return the untyped BaseResultDto.
 * searcherList returns one page of FinanceAgentTransferSearchDto records, and searcherSingle
 * returns one record looked up by the long id in SingleLongEntity. Nothing is kept between calls.
 */
package com.crm.manager.service.finance;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.finance.agent.transfer.FinanceAgentTransferSearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.finance.agent.transfer.FinanceAgentTransferApproveEntity;
import com.crm.rely.backend.core.entity.finance.agent.transfer.FinanceAgentTransferDeleteEntity;
import com.crm.rely.backend.core.entity.finance.agent.transfer.FinanceAgentTransferSearchEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * PAY-SERVICE is found through the client's discovery and load balancing, not through a fixed URL.
 * This path is put before each method's mapping, so approve posts to
 * /agent/transfer/manager/approve. Changing the prefix moves all four calls together.
 */
@FeignClient(name = "PAY-SERVICE", path = "/agent/transfer/manager")
public interface FinanceAgentTransferFeignService {

    /**
     * 审批代理转账申请
     * @param financeAgentTransferApproveEntity 代理转账审批实体
     * @return BaseResultDto
     * @throws Exception 异常
     */
    @PostMapping("/approve")
    BaseResultDto approve(@RequestBody @Validated FinanceAgentTransferApproveEntity financeAgentTransferApproveEntity) throws Exception;

    /**
     * 删除代理转账申请
     * @param financeAgentTransferDeleteEntity 代理转账删除实体
     * @return BaseResultDto
     * @throws Exception 异常
     */
    @PostMapping("/delete")
    BaseResultDto delete(@RequestBody @Validated FinanceAgentTransferDeleteEntity financeAgentTransferDeleteEntity) throws Exception;

    /**
     * 查询代理转账申请列表
     * @param financeAgentTransferSearchEntity 代理转账查询实体
     * @return ResultWithPagerDto
     * @throws Exception 异常
     */
    @PostMapping("/list")
    ResultWithPagerDto<FinanceAgentTransferSearchDto> searcherList(@RequestBody @Validated FinanceAgentTransferSearchEntity financeAgentTransferSearchEntity) throws Exception;

    /**
     * 查询单个代理转账申请
     * @param singleLongEntity 单个实体
     * @return BaseResultDto
     * @throws Exception 异常
     */
    @PostMapping("/single")
    BaseResultDto<FinanceAgentTransferSearchDto> searcherSingle(@RequestBody @Validated SingleLongEntity singleLongEntity) throws Exception;

}
