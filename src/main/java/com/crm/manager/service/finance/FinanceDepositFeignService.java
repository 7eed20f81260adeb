package com.crm.manager.service.finance;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.finance.deposit.FinanceDepositDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.finance.deposit.FinanceDepositActivityApproveEntity;
import com.crm.rely.backend.core.entity.finance.deposit.FinanceDepositApproveEntity;
import com.crm.rely.backend.core.entity.finance.deposit.FinanceDepositCallbackUpdateEntity;
import com.crm.rely.backend.core.entity.finance.deposit.FinanceDepositDeleteEntity;
import com.crm.rely.backend.core.entity.finance.deposit.FinanceDepositSearchListEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Client for deposit requests under /finance/deposit/manager. There are two approval routes, each
 * with its own entity: approve posts to /approve with FinanceDepositApproveEntity, and
 * activityApprove posts to /activity/approve with FinanceDepositActivityApproveEntity. supplement
 * sends a FinanceDepositCallbackUpdateEntity to /supplement. searcherList declares no checked
 * exception while every other method does, so only its callers can skip the try block. export
 * returns the whole matching list with no pager.
 */
@FeignClient(name = "PAY-SERVICE", path = "/finance/deposit/manager")
public interface FinanceDepositFeignService {

    /**
     * 审批充值申请
     * @param financeDepositApproveEntity 充值审批实体
     * @return BaseResultDto
     * @throws Exception 异常
     */
    @PostMapping("/approve")
    BaseResultDto approve(@RequestBody @Validated FinanceDepositApproveEntity financeDepositApproveEntity) throws Exception;

    /**
     * 审批充值申请
     * @param financeDepositActivityApproveEntity 充值审批实体
     * @return BaseResultDto
     * @throws Exception 异常
     */
    @PostMapping("/activity/approve")
    BaseResultDto activityApprove(@RequestBody @Validated FinanceDepositActivityApproveEntity financeDepositActivityApproveEntity) throws Exception;


    /**
     * 补充充值信息
     * @param financeDepositActivityApproveEntity 充值审批实体
     * @return BaseResultDto
     * @throws Exception 异常
     */
    @PostMapping("/supplement")
    BaseResultDto supplement(@RequestBody @Validated FinanceDepositCallbackUpdateEntity financeDepositActivityApproveEntity) throws Exception;

    /**
     * 删除充值申请
     * @param financeDepositDeleteEntity 充值接铭实体
     * @return BaseResultDto
     * @throws Exception 异常
     */
    @PostMapping("/delete")
    BaseResultDto delete(@RequestBody @Validated FinanceDepositDeleteEntity financeDepositDeleteEntity) throws Exception;

    /**
     * 查询充值申请列表
     * @param financeDepositSearchListEntity 查询充值列表接铭实体
     * @return ResultWithPagerDto
     */
    @PostMapping("/searcher/list")
    ResultWithPagerDto<FinanceDepositDto> searcherList(@RequestBody @Validated FinanceDepositSearchListEntity financeDepositSearchListEntity);

    /**
     * 导出
     * @param financeDepositSearchListEntity 查询充值列表接铭实体
     * @return BaseResultDto
     * @throws Exception 异常
     */
    @PostMapping("/export")
    BaseResultDto<List<FinanceDepositDto>> export(@RequestBody @Validated FinanceDepositSearchListEntity financeDepositSearchListEntity) throws Exception;

    /**
     * 查询充值申请单个
     * @param singleLongEntity 通用单个申请单id参数实体
     * @return BaseResultDto
     * @throws Exception 异常
     */
    @PostMapping("/searcher/single")
    BaseResultDto<FinanceDepositDto> searcherSingle(@RequestBody @Validated SingleLongEntity singleLongEntity) throws Exception;

}
