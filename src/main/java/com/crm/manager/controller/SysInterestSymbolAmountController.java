/*
 * Manages interest symbol amount records under /interest/symbol/amount through
 * SysInterestSymbolAmountService. Add, delete and update validate the body, call the service and
 * return a bare success result. The list search returns the service's paged result typed as
 * BaseResultDto. The single search passes only the id from SingleLongEntity and wraps the record
 * found.
 */
package com.crm.manager.controller;

import com.crm.manager.service.SysInterestSymbolAmountService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.interest.symbol.amount.SysInterestSymbolAmountDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.interest.symbol.amount.SysInterestSymbolAmountAddEntity;
import com.crm.rely.backend.core.entity.system.interest.symbol.amount.SysInterestSymbolAmountDeleteEntity;
import com.crm.rely.backend.core.entity.system.interest.symbol.amount.SysInterestSymbolAmountSearchPageEntity;
import com.crm.rely.backend.core.entity.system.interest.symbol.amount.SysInterestSymbolAmountUpdateEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping( "/interest/symbol/amount" )
public class SysInterestSymbolAmountController
{

    @Autowired
    private SysInterestSymbolAmountService service;

    @PostMapping( "/add" )
    public BaseResultDto add(@RequestBody @Validated SysInterestSymbolAmountAddEntity entity )
                    throws Exception
    {
        // Success is reported only if the service returns without throwing; the service result is
        // not inspected.
        service.add( entity );
        return BaseResultDto.success();
    }

    @PostMapping( "/delete" )
    public BaseResultDto delete(@RequestBody @Validated SysInterestSymbolAmountDeleteEntity entity )
                    throws Exception
    {
        service.delete( entity );
        return BaseResultDto.success();
    }

    @PostMapping( "/update" )
    public BaseResultDto update(@RequestBody @Validated SysInterestSymbolAmountUpdateEntity entity )
                    throws Exception
    {
        service.update( entity );
        return BaseResultDto.success();
    }

    @PostMapping( "/search/list" )
    public BaseResultDto list(@RequestBody @Validated SysInterestSymbolAmountSearchPageEntity entity )
                    throws Exception
    {

        // Declared as BaseResultDto but holding a ResultWithPagerDto, which is a subtype, so the
        // paging fields still reach the client.
        ResultWithPagerDto< SysInterestSymbolAmountDto > result = service.pageSearchList( entity );
        return result;
    }

    @PostMapping( "/search/single" )
    public BaseResultDto single(@RequestBody @Validated SingleLongEntity entity )
                    throws Exception
    {
        // Only the id leaves SingleLongEntity; the service's result, even null, is wrapped in a
        // success response.
        SysInterestSymbolAmountDto dto = service.searchSingle( entity.getId() );
        return BaseResultDto.success(dto);
    }
}
