/*
 * Relays the commission filter settings between HTTP callers and
 * SalesCommissionFilterFeignService: one route reads them, one writes them. The controller adds no
 * validation or caller scoping, and neither route takes an InfoEntity.
 */
package com.crm.manager.controller;

import com.crm.manager.service.task.SalesCommissionFilterFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.sales.SalesCommissionFilterDto;
import com.crm.rely.backend.core.entity.sales.SalesCommissionFilterUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 佣金过滤设置
 */
@RestController
@RequestMapping("/sales/commission/filter")
public class SalesCommissionFilterController {

    @Autowired
    private SalesCommissionFilterFeignService salesCommissionFilterFeignService;

    @PostMapping(value = "/search/data")
    public BaseResultDto<SalesCommissionFilterDto> searchData() throws ServiceException {
        // The service's result object is returned unchanged, so its success or error state is
        // decided by the service.
        return salesCommissionFilterFeignService.searchData();
    }

    @PostMapping(value = "/update")
    public BaseResultDto<Object> update(@RequestBody SalesCommissionFilterUpdateEntity entity) throws ServiceException {
        // The update's outcome is not inspected; success is returned whenever the call does not
        // throw.
        salesCommissionFilterFeignService.update(entity);
        return BaseResultDto.success();
    }
}
