/*
 * Reads wallet history from CUSTOM-SERVICE under the /custom/wallet/history/manager prefix.
 * managerSearcherList returns one page, and export takes the same CustomWalletHistorySearchEntity
 * and returns the matching rows as a list. managerSearcherSingle looks up balance data by a single
 * id and returns an untyped BaseResultDto.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.wallet.CustomWalletHistoryDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.wallet.history.CustomWalletHistorySearchEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * Each method declares Exception, so every caller must handle that checked type.
 */
@FeignClient(name = "CUSTOM-SERVICE",path = "/custom/wallet/history/manager")
public interface CustomWalletHistoryFeignService {
    /**
     * 查询列表
     *
     * @param searchEntity
     * @return
     */
    @PostMapping("/search/list")
    ResultWithPagerDto<CustomWalletHistoryDto> managerSearcherList(CustomWalletHistorySearchEntity searchEntity) throws Exception;

    /**
     * 管理后台查询余额相关
     *
     * @param idEntity
     * @return
     */
    @PostMapping("/search/single")
    BaseResultDto managerSearcherSingle(SingleLongEntity idEntity) throws Exception;

    /**
     * 管理后台查询钱包历史记录导出
     *
     * @param searchEntity
     * @return
     */
    @PostMapping("/export")
    BaseResultDto<List<CustomWalletHistoryDto>> export(CustomWalletHistorySearchEntity searchEntity) throws Exception;

}
