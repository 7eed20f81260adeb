package com.crm.manager.service.finance;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.finance.withdraw.FinanceAgentWithdrawDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.finance.withdraw.FinanceAgentWithdrawSearchListEntity;
import com.crm.rely.backend.core.entity.finance.withdraw.FinanceWithdrawApproveChannelEntity;
import com.crm.rely.backend.core.entity.finance.withdraw.FinanceWithdrawApproveEntity;
import com.crm.rely.backend.core.entity.finance.withdraw.FinanceWithdrawApproveManagerEntity;
import com.crm.rely.backend.core.entity.finance.withdraw.FinanceWithdrawApproveSalesEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Client for agent withdrawals. It reuses the approve, sales, manager and channel entities of
 * FinanceWithdrawFeignService, but the routes differ: this prefix is
 * /manage/service/agent/withdraw, and the manager and channel steps post to /complete and /channel
 * instead of /approve/manager and /approve/channel. The method comments give the state order:
 * approve, then approveBySales, then complete, then channel. searchList returns one page wrapped
 * in ResultWithPagerDto. searchListExport takes the same search entity and returns a plain list
 * inside BaseResultDto, with no pager.
 */
@FeignClient(name = "PAY-SERVICE", path = "/manage/service/agent/withdraw")
public interface FinanceAgentWithdrawFeignService {

        /**
         * 审核，锁定提现单用  待提现 --》 待审核
         *
         * @param entity
         *            提现单
         * @return BaseResultDto
         * @throws Exception 异常
         */
        @PostMapping("/approve")
        BaseResultDto<Object> approve(@RequestBody FinanceWithdrawApproveEntity entity) throws Exception;

        /**
         * 审批通过(销售同意)       待审核 --》 财务审核中
         *
         * @param withdrawApproveSalesEntity 提现审批实体
         * @return BaseResultDto
         * @throws Exception 异常
         */
        @PostMapping("/sales/approve")
        BaseResultDto approveBySales(@RequestBody @Validated FinanceWithdrawApproveSalesEntity withdrawApproveSalesEntity) throws Exception;

        /**
         * 审批通过(到账)       待审核 --》 待出款
         *
         * @param entity  提现审批实体
         * @return BaseResultDto
         * @throws Exception 异常
         */
        @PostMapping("/complete")
        BaseResultDto<Object> complete(@RequestBody FinanceWithdrawApproveManagerEntity entity) throws Exception;

        /**
         * 审批通过 （出款到银行卡）   待出款 --》 已出款
         *
         * @param entity 提现审批实体
         * @return BaseResultDto
         * @throws Exception 异常
         */
        @PostMapping("/channel")
        BaseResultDto<Object> channel(@RequestBody FinanceWithdrawApproveChannelEntity entity) throws Exception;

        /**
         * 查询代理提现申请列表
         *
         * @param getListEntity 提现搜索实体
         * @return ResultWithPagerDto
         * @throws Exception 异常
         */
        @PostMapping("/search/list")
        ResultWithPagerDto<FinanceAgentWithdrawDto> searchList(@RequestBody FinanceAgentWithdrawSearchListEntity getListEntity) throws Exception;

        /**
         * 导出提现申请列表
         *
         * @param getListEntity 提现搜索实体
         * @return BaseResultDto
         * @throws Exception 异常
         */
        @PostMapping("/search/list/export")
        BaseResultDto<List<FinanceAgentWithdrawDto>> searchListExport(@RequestBody FinanceAgentWithdrawSearchListEntity getListEntity) throws Exception;

        /**
         * 查询代理提现申请单独一单
         *
         * @param singleLongEntity 提现搜索实体
         * @return BaseResultDto
         * @throws Exception 异常
         */
        @PostMapping("/search/single")
        BaseResultDto<FinanceAgentWithdrawDto> searchSingle(@RequestBody SingleLongEntity singleLongEntity) throws Exception;

}
