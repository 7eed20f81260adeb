/*
 * Manages sales performance configurations through add, update, delete, single lookup and paged
 * list endpoints, plus a dropdown of sales entries. The bodies for add, update, delete and single
 * lookup are checked with @Validated before the handler runs, so a body that fails its constraints
 * never reaches the service. The write handlers call the service and answer with a plain success
 * result, without returning the saved data. The caller's InfoEntity goes to the service on each
 * call except the list, which instead copies the caller's stamp into the search entity.
 */
package com.crm.manager.controller;

import com.crm.manager.service.SalesPerformanceConfigService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.sales.SalesPerformanceConfigDto;
import com.crm.rely.backend.core.dto.sales.SalesPerformanceSalesDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.sales.SalesPerformanceConfigAddEntity;
import com.crm.rely.backend.core.entity.sales.SalesPerformanceConfigSearchEntity;
import com.crm.rely.backend.core.entity.sales.SalesPerformanceConfigUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/sales/performance/config")
public class SalesPerformanceConfigController {

    @Autowired
    private SalesPerformanceConfigService salesPerformanceConfigService;

    @PostMapping("/add")
    public BaseResultDto<Boolean> add(@RequestBody @Validated SalesPerformanceConfigAddEntity enetity, InfoEntity infoEntity) throws ServiceException {
        // Any ServiceException from the service propagates, so success() is reached only when the
        // save finished without throwing.
        salesPerformanceConfigService.saveByEntity(enetity, infoEntity);
        return BaseResultDto.success();
    }

    @PostMapping("/update")
    public BaseResultDto<Boolean> update(@RequestBody @Validated SalesPerformanceConfigUpdateEntity enetity, InfoEntity infoEntity) throws ServiceException {
        salesPerformanceConfigService.modifyByEntity(enetity, infoEntity);
        return BaseResultDto.success();
    }

    @PostMapping("/delete")
    public BaseResultDto<Boolean> delete(@RequestBody @Validated SingleLongEntity enetity, InfoEntity infoEntity) throws ServiceException {
        // Only the id is taken from the body, and the service receives the caller's InfoEntity
        // alongside it.
        salesPerformanceConfigService.removeById(enetity.getId(), infoEntity);
        return BaseResultDto.success();
    }

    @PostMapping("/search/single")
    public BaseResultDto<SalesPerformanceConfigDto> searchSingle(@RequestBody @Validated SingleLongEntity enetity, InfoEntity infoEntity) throws ServiceException {
        // The service returns a bare DTO, which is wrapped here in a success result.
        return BaseResultDto.success(salesPerformanceConfigService.searchById(enetity.getId(), infoEntity));
    }

    @PostMapping("/search/list")
    public BaseResultWithPagerDto<List<SalesPerformanceConfigDto>> searchList(@RequestBody SalesPerformanceConfigSearchEntity searchEntity, InfoEntity infoEntity) throws ServiceException {
        // The stamp from the caller's ib info overwrites any stamp sent in the body, so the list
        // query carries the caller's stamp and not one supplied by the client.
        searchEntity.setStamp(infoEntity.getIbInfo().getStamp());
        return salesPerformanceConfigService.searchList(searchEntity);
    }

    @PostMapping("/sales")
    public BaseResultDto<List<SalesPerformanceSalesDto>> sales(InfoEntity infoEntity) throws ServiceException {
        // No body is read, and the dropdown is built only from the caller's InfoEntity.
        return BaseResultDto.success(salesPerformanceConfigService.getSalesDropdown(infoEntity));
    }
}
