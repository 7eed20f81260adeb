/*
 * Exposes manual commission adjustments: the salary types an adjustment can use, plus create,
 * update, delete, single lookup and paged list. Each route makes one call to
 * SalesCommissionManualService. Bodies are bound without bean validation, so any field checks
 * happen in the service. Single-record routes take the id from a SingleLongEntity body.
 */
package com.crm.manager.controller;

import com.crm.manager.service.SalesCommissionManualService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.sales.SalesCommissionManualDto;
import com.crm.rely.backend.core.dto.sales.SalesCommissionManualSalaryTypeDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.sales.SalesCommissionManualAddEntity;
import com.crm.rely.backend.core.entity.sales.SalesCommissionManualListEntity;
import com.crm.rely.backend.core.entity.sales.SalesCommissionManualUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 业务员佣金手动调整
 */
@RestController
@RequestMapping("/sales/commission/manual")
public class SalesCommissionManualController {

    @Autowired
    private SalesCommissionManualService salesCommissionManualService;

    @PostMapping(value = "/salaryTypes")
    public BaseResultDto<List<SalesCommissionManualSalaryTypeDto>> salaryTypes() throws ServiceException {
        // The service's type list is wrapped in a success result here, whereas searchList returns
        // the service's paged result directly.
        return BaseResultDto.success(salesCommissionManualService.getSalesCommissionManualSalaryTypes());
    }

    @PostMapping(value = "/add")
    public BaseResultDto<Object> add(@RequestBody SalesCommissionManualAddEntity entity) throws ServiceException {
        // The entity is passed without @Validated, so missing fields surface only if the service
        // rejects them.
        salesCommissionManualService.saveForm(entity);
        return BaseResultDto.success();
    }

    @PostMapping(value = "/update")
    public BaseResultDto<Object> update(@RequestBody SalesCommissionManualUpdateEntity entity) throws ServiceException {
        salesCommissionManualService.updateForm(entity);
        return BaseResultDto.success();
    }

    @PostMapping(value = "/delete")
    public BaseResultDto<Object> delete(@RequestBody SingleLongEntity entity, InfoEntity infoEntity) throws ServiceException {
        // Only the id is used. If the body omits it, the null id is passed to the service as is.
        salesCommissionManualService.deleteById(entity.getId());
        return BaseResultDto.success();
    }

    @PostMapping(value = "/search/single")
    public BaseResultDto<SalesCommissionManualDto> searchSingle(@RequestBody SingleLongEntity entity, InfoEntity infoEntity) throws ServiceException {
        // The id comes from the body rather than the path.
        return BaseResultDto.success(salesCommissionManualService.searchSingle(entity.getId()));
    }

    @PostMapping(value = "/search/list")
    public BaseResultWithPagerDto<List<SalesCommissionManualDto>> searchList(@RequestBody SalesCommissionManualListEntity entity) throws ServiceException {
        // The service builds the paged wrapper itself, so paging fields and totals come from it
        // unchanged.
        return salesCommissionManualService.searchList(entity);
    }

}
