/*
 * Manages commission rules through add, update by id, delete by id, single lookup, paged search
 * and a dropdown list. Each route makes one call to SalesCommissionRuleService. Write routes
 * return a plain success unless the service throws ServiceException, which propagates out of the
 * handler. Bodies are bound without bean validation.
 */
package com.crm.manager.controller;

import com.crm.manager.service.SalesCommissionRuleService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.sales.SalesCommissionRuleDropdownDto;
import com.crm.rely.backend.core.dto.sales.SalesCommissionRuleDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.sales.SalesCommissionRuleAddEntity;
import com.crm.rely.backend.core.entity.sales.SalesCommissionRuleSearchEntity;
import com.crm.rely.backend.core.entity.sales.SalesCommissionRuleUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 佣金规则
 */
@RestController
@RequestMapping("/sales/commission/rule")
public class SalesCommissionRuleController {

    @Autowired
    private SalesCommissionRuleService salesCommissionRuleService;

    @PostMapping(value = "/add")
    public BaseResultDto<Object> add(@RequestBody SalesCommissionRuleAddEntity entity, InfoEntity infoEntity) throws ServiceException {
        // Success is returned once save returns; nothing from the save is sent back to the caller.
        salesCommissionRuleService.save(entity);
        return BaseResultDto.success();
    }

    @PostMapping(value = "/update")
    public BaseResultDto<Object> update(@RequestBody SalesCommissionRuleUpdateEntity entity, InfoEntity infoEntity) throws ServiceException {
        // The update entity goes straight to updateById, so it must carry the rule's id.
        salesCommissionRuleService.updateById(entity);
        return BaseResultDto.success();
    }

    @PostMapping(value = "/deleteById")
    public BaseResultDto<Object> deleteById(@RequestBody SingleLongEntity entity, InfoEntity infoEntity) throws ServiceException {
        // The route is /deleteById, unlike /delete on the manual controller, and a missing id is
        // passed as null.
        salesCommissionRuleService.deleteById(entity.getId());
        return BaseResultDto.success();
    }

    @PostMapping(value = "/search/single")
    public BaseResultDto<SalesCommissionRuleDto> searchSingle(@RequestBody SingleLongEntity entity) throws ServiceException {
        // Whatever getById returns, null included, is wrapped as the success payload.
        return BaseResultDto.success(salesCommissionRuleService.getById(entity.getId()));
    }

    @PostMapping(value = "/search/list")
    public BaseResultWithPagerDto<List<SalesCommissionRuleDto>> searchList(@RequestBody SalesCommissionRuleSearchEntity entity) throws ServiceException {
        // The service builds the paged wrapper, which is returned without change.
        return salesCommissionRuleService.searchList(entity);
    }

    @PostMapping(value = "/search/dropdown")
    public BaseResultDto<List<SalesCommissionRuleDropdownDto>> searchDropdown() throws ServiceException {
        // Takes no filter, so the dropdown holds whatever list the service produces for every
        // caller.
        return BaseResultDto.success(salesCommissionRuleService.searchDropdownList());
    }
}
