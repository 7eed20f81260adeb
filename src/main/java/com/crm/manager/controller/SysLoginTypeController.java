/*
 * Manages login types under /login/type through SysLoginTypeService. Add, delete and update
 * validate the body and return a bare success result. The single search wraps the service result
 * in a success response. The two list endpoints run the same search, so the same body gives the
 * same page from either URL.
 */
package com.crm.manager.controller;

import com.crm.manager.service.SysLoginTypeService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.logintype.SysLoginTypeListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.logintype.SysLoginTypeAddEntity;
import com.crm.rely.backend.core.entity.system.logintype.SysLoginTypeDeleteEntitys;
import com.crm.rely.backend.core.entity.system.logintype.SysLoginTypeSearchEntity;
import com.crm.rely.backend.core.entity.system.logintype.SysLoginTypeUpdateEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/login/type")
public class SysLoginTypeController {

    @Autowired
    private SysLoginTypeService sysLoginTypeService;

    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated SysLoginTypeAddEntity entity) throws Exception {
        sysLoginTypeService.add(entity);
        return BaseResultDto.success();
    }

    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated SysLoginTypeDeleteEntitys entitys) throws Exception {
        // A batch entity, so one request can remove several login types.
        sysLoginTypeService.delete(entitys);
        return BaseResultDto.success();
    }

    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated SysLoginTypeUpdateEntity entity) throws Exception {
        sysLoginTypeService.update(entity);
        return BaseResultDto.success();
    }

    @PostMapping("/search/list")
    public ResultWithPagerDto<SysLoginTypeListDto> pageList(@RequestBody SysLoginTypeSearchEntity entity) throws Exception {
        return sysLoginTypeService.searchPageList(entity);
    }

    @PostMapping("/search/single")
    public BaseResultDto searchSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        SysLoginTypeListDto result = sysLoginTypeService.searchSingle(entity);
        return BaseResultDto.success(result);
    }

    /**
     * Same service call and entity as /search/list; any difference for the manager view would have
     * to be added here or in the service.
     */
    @PostMapping("/manager/search/list")
    public ResultWithPagerDto<SysLoginTypeListDto> managerPageList(@RequestBody SysLoginTypeSearchEntity entity) throws Exception {
        return sysLoginTypeService.searchPageList(entity);
    }
}
