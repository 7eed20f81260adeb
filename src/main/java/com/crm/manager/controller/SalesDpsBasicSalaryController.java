/*
 * Exposes POST endpoints for DPS basic salary records. The three writes (add, update, delete) go
 * to salesDpsBasicSalaryFeignService, and the single and paged lookups go to
 * salesDpsBasicSalaryService. Each handler hands the request body on and returns that service's
 * result unchanged.
 */
package com.crm.manager.controller;

import com.crm.manager.service.SalesDpsBasicSalaryService;
import com.crm.manager.service.task.SalesDpsBasicSalaryFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.sales.SalesDpsBasicSalaryDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.sales.SalesDpsBasicSalaryAddEntity;
import com.crm.rely.backend.core.entity.sales.SalesDpsBasicSalaryListEntity;
import com.crm.rely.backend.core.entity.sales.SalesDpsBasicSalaryUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/sales/dps/basic/salary")
public class SalesDpsBasicSalaryController {

    /**
     * Serves the three write endpoints. Its result objects become the HTTP response as they are.
     */
    @Autowired
    private SalesDpsBasicSalaryFeignService salesDpsBasicSalaryFeignService;

    /**
     * Serves both read endpoints.
     */
    @Autowired
    private SalesDpsBasicSalaryService salesDpsBasicSalaryService;

    @PostMapping("/add")
    public BaseResultDto<Object> save(@RequestBody SalesDpsBasicSalaryAddEntity entity, InfoEntity infoEntity) throws ServiceException {
        return salesDpsBasicSalaryFeignService.save(entity);
    }

    @PostMapping("/update")
    public BaseResultDto<Object> updateById(@RequestBody SalesDpsBasicSalaryUpdateEntity entity, InfoEntity infoEntity) throws ServiceException {
        return salesDpsBasicSalaryFeignService.updateById(entity);
    }

    @PostMapping("/delete")
    public BaseResultDto<Object> deleteById(@RequestBody SingleLongEntity entity, InfoEntity infoEntity) throws ServiceException {
        return salesDpsBasicSalaryFeignService.deleteById(entity);
    }

    @PostMapping("/search/single")
    public BaseResultDto<SalesDpsBasicSalaryDto> searchSingle(@RequestBody SingleLongEntity entity) throws ServiceException {
        // Unlike the write endpoints, this lookup takes only the id from the body, not the whole
        // entity.
        return salesDpsBasicSalaryService.searchSingleById(entity.getId());
    }

    @PostMapping("/search/list")
    public BaseResultWithPagerDto<List<SalesDpsBasicSalaryDto>> searchList(@RequestBody SalesDpsBasicSalaryListEntity entity) throws ServiceException {
        // The paged result, pager data included, comes back from the service and is returned
        // unchanged.
        return salesDpsBasicSalaryService.searchList(entity);
    }
}
