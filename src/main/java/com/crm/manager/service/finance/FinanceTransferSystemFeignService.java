/*
 * Feign client for PAY-SERVICE system transfer records. Both calls post the same validated search
 * entity as the body: searcherList returns a ResultWithPagerDto of rows, and export returns a
 * plain list inside a BaseResultDto.
 */
package com.crm.manager.service.finance;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.finance.transfer.system.FinanceTransferSystemSearchDto;
import com.crm.rely.backend.core.entity.finance.transfer.system.FinanceTransferSystemSearchEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * This client shares the PAY-SERVICE name with the finance comment client but uses its own prefix,
 * so export posts to /transfer/system/manager/export.
 */
@FeignClient(name = "PAY-SERVICE", path = "/transfer/system/manager")
public interface FinanceTransferSystemFeignService {
    //查询
    @PostMapping("/list")
    ResultWithPagerDto<FinanceTransferSystemSearchDto> searcherList(@RequestBody @Validated FinanceTransferSystemSearchEntity searchEntity) throws Exception;

    //导出
    @PostMapping("/export")
    BaseResultDto<List<FinanceTransferSystemSearchDto>> export(@RequestBody @Validated FinanceTransferSystemSearchEntity searchEntity) throws Exception;

}
