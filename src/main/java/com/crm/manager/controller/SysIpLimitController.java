/*
 * POST endpoints under /ip/limit for IP limit records: add, delete, update, paged search, single
 * lookup and an unpaged list. Each passes its validated body to SysIpLimitService. Then it returns
 * a bare success, returns the service's result as it is, or wraps that result in a success.
 */
package com.crm.manager.controller;

import com.crm.manager.service.SysIpLimitService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.ip.SysIpLimitDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.ip.SysIpLimitAddEntity;
import com.crm.rely.backend.core.entity.system.ip.SysIpLimitDeleteEntity;
import com.crm.rely.backend.core.entity.system.ip.SysIpLimitSearchEntity;
import com.crm.rely.backend.core.entity.system.ip.SysIpLimitUpdateEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/ip/limit")
public class SysIpLimitController {
    @Autowired
    private SysIpLimitService service;

    @PostMapping(value = "/add")
    public BaseResultDto add(@RequestBody @Validated SysIpLimitAddEntity entity) throws Exception {
        // Guards against duplicates. If the service reports the IP as already present,
        // "system_error" is returned and add is never called. The check and the insert are
        // separate service calls.
        if (service.validatedIpExist(entity.getIp())) {
            return BaseResultDto.error("system_error");
        }

        service.add(entity);
        return BaseResultDto.success();
    }

    @PostMapping(value = "/delete")
    public BaseResultDto delete(@RequestBody @Validated SysIpLimitDeleteEntity entity) throws Exception {
        service.delete(entity);
        return BaseResultDto.success();
    }

    @PostMapping(value = "/update")
    public BaseResultDto update(@RequestBody @Validated SysIpLimitUpdateEntity entity) throws Exception {
        service.update(entity);
        return BaseResultDto.success();
    }

    @PostMapping(value = "/search/list")
    public BaseResultDto list(@RequestBody @Validated SysIpLimitSearchEntity entity) throws Exception {
        // Returned as the service built it, paging data included.
        ResultWithPagerDto<SysIpLimitDto> result = service.searchPageList(entity);

        return result;
    }

    @PostMapping(value = "/search/single")
    public BaseResultDto single(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        SysIpLimitDto dto = service.searchSingle(entity);

        return BaseResultDto.success(dto);
    }

    /**
     * Overloads list by parameters. Unlike /search/list, it takes no body and wraps getList's
     * result in a success.
     */
    @PostMapping(value = "/list")
    public BaseResultDto list() throws Exception {
        List<SysIpLimitDto> dtos = service.getList();

        return BaseResultDto.success(dtos);
    }
}
