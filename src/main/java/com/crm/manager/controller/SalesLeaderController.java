/*
 * Manages sales leaders and their IB number assignments through SalesLeaderService. Most handlers
 * wrap results themselves. Mutating calls return BaseResultDto.success() once the service returns
 * normally, and lookups wrap the returned object in success(...). Only the paged list returns the
 * service's ResultWithPagerDto directly. Any exception from the service skips the success wrapper
 * and propagates.
 */
package com.crm.manager.controller;

import com.crm.manager.service.SalesLeaderService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.sales.SalesLeaderListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.sales.SalesLeaderAddEntity;
import com.crm.rely.backend.core.entity.sales.SalesLeaderDeleteEntitys;
import com.crm.rely.backend.core.entity.sales.SalesLeaderSearchEntity;
import com.crm.rely.backend.core.entity.sales.SalesLeaderUpdateEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/sales/leader")
public class SalesLeaderController {

    @Autowired
    private SalesLeaderService salesLeaderService;

    @PostMapping(value = "/add")
    public BaseResultDto add(@RequestBody @Validated SalesLeaderAddEntity entity) throws Exception {
        // Success is reported here, after a service call with no return value, so a failure can
        // only reach the client as an exception.
        salesLeaderService.add(entity);
        return BaseResultDto.success();
    }

    @PostMapping(value = "/delete")
    public BaseResultDto delete(@RequestBody @Validated SalesLeaderDeleteEntitys entitys) throws Exception {
        // Delete takes a plural entity type, SalesLeaderDeleteEntitys, passed whole to the
        // service.
        salesLeaderService.delete(entitys);
        return BaseResultDto.success();
    }

    @PostMapping(value = "/update")
    public BaseResultDto update(@RequestBody @Validated SalesLeaderUpdateEntity entity) throws Exception {
        salesLeaderService.update(entity);
        return BaseResultDto.success();
    }

    @PostMapping(value = "/search/list")
    public ResultWithPagerDto<SalesLeaderListDto> pageList(@RequestBody SalesLeaderSearchEntity entity) throws Exception {
        // The search entity has no @Validated, so absent filters reach the service as they are.
        return salesLeaderService.searchPageList(entity);
    }

    @PostMapping(value = "/search/single")
    public BaseResultDto searchSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // Whatever searchSingle returns, including null, is wrapped as a success.
        SalesLeaderListDto result = salesLeaderService.searchSingle(entity);
        return BaseResultDto.success(result);
    }

    @PostMapping(value = "/all/list")
    public BaseResultDto getAllList(@RequestBody SalesLeaderSearchEntity entity) throws Exception {
        // Reuses the paged search entity type for the full list. The service decides whether any
        // paging fields are ignored.
        return BaseResultDto.success(salesLeaderService.getAllList(entity));
    }

    @PostMapping(value = "/search/add/ib")
    public BaseResultDto searchAddIbNo(@RequestBody SalesLeaderSearchEntity entity) throws Exception {
        // Looks up IB numbers using the same search entity type, and the result is wrapped as a
        // success.
        return BaseResultDto.success(salesLeaderService.searchAddIbNo(entity));
    }

    @PostMapping(value = "/add/ib")
    public BaseResultDto addSalesIbNo(@RequestBody @Validated SalesLeaderAddEntity entity) throws Exception {
        // Adding an IB number reuses SalesLeaderAddEntity, so its validation rules also apply
        // here.
        salesLeaderService.addSalesIbNo(entity);
        return BaseResultDto.success();
    }

    @PostMapping(value = "/delete/ib")
    public BaseResultDto deleteSalesIbNo(@RequestBody @Validated SalesLeaderAddEntity entity) throws Exception {
        // Removing an IB number also takes SalesLeaderAddEntity rather than a delete entity.
        salesLeaderService.deleteSalesIbNo(entity);
        return BaseResultDto.success();
    }
}
