package com.crm.manager.service.finance;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.finance.withdraw.FinanceWithdrawDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.finance.withdraw.FinanceWithdrawApproveChannelEntity;
import com.crm.rely.backend.core.entity.finance.withdraw.FinanceWithdrawApproveEntity;
import com.crm.rely.backend.core.entity.finance.withdraw.FinanceWithdrawApproveManagerEntity;
import com.crm.rely.backend.core.entity.finance.withdraw.FinanceWithdrawApproveSalesEntity;
import com.crm.rely.backend.core.entity.finance.withdraw.FinanceWithdrawDeleteEntity;
import com.crm.rely.backend.core.entity.finance.withdraw.FinanceWithdrawSearchListEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Client for user withdrawals under /withdraw/manager. Both overloads named approveByManager are
 * chosen by parameter type alone. A FinanceWithdrawApproveManagerEntity goes to /approve/manager.
 * A FinanceWithdrawApproveChannelEntity goes to /approve/channel. Changing a caller's argument
 * type therefore changes which step is triggered. The method comments give the state order:
 * approve, then approveBySales, then the manager step, then the channel step. searcherListExport
 * returns the full list with no pager.
 */
@FeignClient(name = "PAY-SERVICE", path = "/withdraw/manager")
public interface FinanceWithdrawFeignService {

    /**
     * 审核，锁定提现单用  待提现 --》 待审核
     * @param entity 提现单
     * @return BaseResultDto
     * @throws Exception
     */
    @PostMapping(value = "/approve")
    BaseResultDto approve(@RequestBody @Validated FinanceWithdrawApproveEntity entity) throws Exception;

    /**
     * 审批通过 (销售同意)    待审核 --》 财务审核中
     * @param withdrawApproveSalesEntity 提现审批实体
     * @return BaseResultDto
     * @throws Exception 异常
     */
    @PostMapping("/sales/approve")
    BaseResultDto approveBySales(@RequestBody @Validated FinanceWithdrawApproveSalesEntity withdrawApproveSalesEntity) throws Exception;

    /**
     * 审批通过 (到账)    待审核 --》 待出款
     * @param financeWithdrawApproveManagerEntity 提现审批实体
     * @return BaseResultDto
     * @throws Exception 异常
     */
    @PostMapping("/approve/manager")
    BaseResultDto approveByManager(@RequestBody @Validated FinanceWithdrawApproveManagerEntity financeWithdrawApproveManagerEntity) throws Exception;

    /**
     * 审批通过 （出款到银行卡）   待出款 --》 已出款
     * @param entity 提现审批实体
     * @return
     * @throws Exception
     */
    @PostMapping("/approve/channel")
    BaseResultDto approveByManager(@RequestBody @Validated FinanceWithdrawApproveChannelEntity entity) throws Exception;

    /**
     * 删除申请
     * @param financeWithdrawDeleteEntity 提现删除实体
     * @return
     * @throws Exception 异常
     */
    @PostMapping("/delete")
    BaseResultDto delete(@RequestBody @Validated FinanceWithdrawDeleteEntity financeWithdrawDeleteEntity) throws Exception;

    /**
     * 查询用户提现申请列表
     * @param getListEntity 提现搜索实体
     * @return
     * @throws Exception 异常
     */
    @PostMapping("/searcher/list")
    ResultWithPagerDto<FinanceWithdrawDto> searcherList(@RequestBody @Validated FinanceWithdrawSearchListEntity getListEntity) throws Exception;

    /**
     * 导出提现申请列表
     * @param getListEntity 提现搜索实体
     * @return
     * @throws Exception
     */
    @PostMapping("/searcher/list/export")
    BaseResultDto<List<FinanceWithdrawDto>> searcherListExport(FinanceWithdrawSearchListEntity getListEntity) throws Exception;

    /**
     * 查询用户提现申请单独一单
     * @param singleLongEntity 提现搜索实体
     * @return
     * @throws Exception
     */
    @PostMapping("/searcher/single")
    BaseResultDto<FinanceWithdrawDto> searcherSingle(@RequestBody @Validated SingleLongEntity singleLongEntity) throws Exception;

}
