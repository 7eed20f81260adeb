/*
 * Exposes POST endpoints under /symbol for adding, updating, deleting and querying symbol records
 * through SysSymbolService. None of the request bodies are bean-validated. InfoEntity is bound on
 * the write endpoints but never used. The paged search rewrites its date bounds before querying,
 * and /search/info returns static symbol data without taking any input.
 */
package com.crm.manager.controller;

import com.crm.manager.service.SysSymbolService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.symbol.SysSymbolDto;
import com.crm.rely.backend.core.dto.system.symbol.SysSymbolStaticDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.system.symbol.SysSymbolAddEntity;
import com.crm.rely.backend.core.entity.system.symbol.SysSymbolListEntity;
import com.crm.rely.backend.core.entity.system.symbol.SysSymbolUpdateEntity;
import com.crm.rely.backend.util.DateUtil;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/symbol")
public class SysSymbolController {
    @Autowired
    private SysSymbolService sysSymbolService;

    @PostMapping("/add")
    public BaseResultDto<Object> add(@RequestBody SysSymbolAddEntity entity, InfoEntity infoEntity) throws Exception{
        // infoEntity is ignored; only the body reaches the service.
        sysSymbolService.add(entity);
        return BaseResultDto.success();
    }

    @PostMapping("/update")
    public BaseResultDto<Object> update(@RequestBody SysSymbolUpdateEntity entity, InfoEntity infoEntity) throws Exception{
        // The update is by id, and the body's id selects the record.
        sysSymbolService.updateById(entity);
        return BaseResultDto.success();
    }

    @PostMapping("/delete")
    public BaseResultDto<Object> delete(@RequestBody SingleLongEntity entity, InfoEntity infoEntity) throws Exception{
        // Only the id from the body is passed, so deleting needs nothing else.
        sysSymbolService.deleteById(entity.getId());
        return BaseResultDto.success();
    }

    @PostMapping("/search/list")
    public BaseResultWithPagerDto<List<SysSymbolDto>> searchList(@RequestBody SysSymbolListEntity entity) throws Exception{
        // startDate, when present, is replaced by DateUtil.parseDate of itself before the query.
        if (entity.getStartDate() != null) {
            entity.setStartDate(DateUtil.parseDate(entity.getStartDate()));
        }
        if (entity.getEndDate() != null) {
            // endDate is first shifted with DateUtil.operationDay by 1 and then passed through the
            // same parseDate as startDate, so the value sent on differs from what the client gave.
            Date endDate = DateUtil.operationDay(entity.getEndDate(), 1);
            entity.setEndDate(DateUtil.parseDate(endDate));
        }
        // With both bounds absent, the entity reaches getList unchanged.
        return sysSymbolService.getList(entity);
    }

    @PostMapping("/search/single")
    public BaseResultDto<SysSymbolDto> searchSingle(@RequestBody SingleLongEntity entity) throws Exception{
        // The service DTO is wrapped with success() here, unlike searchList whose service returns
        // its own wrapper.
        return BaseResultDto.success(sysSymbolService.getById(entity.getId()));
    }

    @PostMapping("/search/info")
    public BaseResultDto<SysSymbolStaticDto> getStaticData() throws Exception{
        // Static data for symbols needs no request body.
        return BaseResultDto.success(sysSymbolService.getSymbolStaticData());
    }
}
