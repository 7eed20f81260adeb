/*
 * Calls the transfer and cash-out reminder endpoints of PAY-SERVICE through a Spring Cloud
 * OpenFeign client. No parameter here carries @RequestBody or @Validated. With OpenFeign's default
 * Spring MVC contract, each single unannotated argument is still encoded as the POST body.
 * approve, delete and both list calls return the raw BaseResultDto, and only searchSingle types
 * its payload as FinanceTransferRiskRemindSearchDto.
 */
package com.crm.manager.service.finance;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.finance.transfer.risk.remind.FinanceTransferRiskRemindSearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.finance.transfer.risk.remind.FinanceTransferRiskRemindApproveEntity;
import com.crm.rely.backend.core.entity.finance.transfer.risk.remind.FinanceTransferRiskRemindDeleteEntity;
import com.crm.rely.backend.core.entity.finance.transfer.risk.remind.FinanceTransferRiskRemindSearchEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * searchPageList and searchList both map to /transfer/risk/remind/manager/search/list and take the
 * same entity type. Given equal arguments, the two send identical requests, so any difference
 * between paged and full results comes from the entity's fields and the server, not from which
 * method is called.
 */
@FeignClient(name = "PAY-SERVICE", path = "/transfer/risk/remind/manager")
public interface FinanceTransferRiskRemindFeignService {

    /**
     * 转账取现提醒审核
     * @param financeTransferRiskRemindApproveEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/approve")
    BaseResultDto approve(FinanceTransferRiskRemindApproveEntity financeTransferRiskRemindApproveEntity)throws Exception;

    /**
     * 删除转账取现提醒
     * @param financeTransferRiskRemindDeleteEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/delete")
    BaseResultDto delete(FinanceTransferRiskRemindDeleteEntity financeTransferRiskRemindDeleteEntity)throws Exception;

    /**
     * 查询转账取现提醒分页列表
     * @param financeTransferRiskRemindSearchEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/list")
    BaseResultDto searchPageList(FinanceTransferRiskRemindSearchEntity financeTransferRiskRemindSearchEntity)throws Exception;

    /**
     * 查询转账取现提醒列表
     * @param financeTransferRiskRemindSearchEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/list")
    BaseResultDto searchList(FinanceTransferRiskRemindSearchEntity financeTransferRiskRemindSearchEntity)throws Exception;

    /**
     * 单个查询转账取现提醒申请
     * @param singleLongEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/single")
    BaseResultDto<FinanceTransferRiskRemindSearchDto> searchSingle(SingleLongEntity singleLongEntity)throws Exception;


}
