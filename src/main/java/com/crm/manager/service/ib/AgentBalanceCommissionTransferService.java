/*
 * Feign client for IB-SERVICE agent balance commission transfers, with a paged search and an
 * export that take the same list entity. Neither parameter is annotated, so Spring Cloud OpenFeign
 * sends each entity as the request body.
 */
package com.crm.manager.service.ib;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.ib.balance.AgentBalanceCommissionTransferDto;
import com.crm.rely.backend.core.entity.ib.balance.AgentBalanceCommissionTransferListEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * This prefix applies to both calls: searchList posts to
 * /agent/balance/commission/manager/search/list and export posts to
 * /agent/balance/commission/manager/search/export.
 */
@FeignClient(name = "IB-SERVICE", path = "/agent/balance/commission/manager")
public interface AgentBalanceCommissionTransferService {

    /**
     * 列表查询
     *
     * @param entity 查询参数
     * @return list dto
     * @throws Exception ex
     */
    @PostMapping("/search/list")
    BaseResultWithPagerDto<List<AgentBalanceCommissionTransferDto>> searchList(AgentBalanceCommissionTransferListEntity entity) throws Exception;

    /**
     * 导出
     *
     * @param entity 查询参数
     * @return list dto
     * @throws Exception ex
     */
    @PostMapping("/search/export")
    BaseResultDto<List<AgentBalanceCommissionTransferDto>> export(AgentBalanceCommissionTransferListEntity entity) throws Exception;
}
