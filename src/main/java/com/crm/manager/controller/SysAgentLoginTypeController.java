/*
 * Provides create, delete, update, paged search and single lookup for agent login types under
 * /agent/login/type, each delegating straight to SysAgentLoginTypeService. The add, delete, update
 * and single-lookup bodies are checked with @Validated before the service runs; the paged search
 * body is not. Mutations return an empty success, the single lookup wraps its DTO, and the page
 * list returns the service's paged result as is.
 */
package com.crm.manager.controller;

import com.crm.manager.service.SysAgentLoginTypeService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.logintype.SysAgentLoginTypeListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.agent.logintype.SysAgentLoginTypeAddEntity;
import com.crm.rely.backend.core.entity.system.agent.logintype.SysAgentLoginTypeDeleteEntitys;
import com.crm.rely.backend.core.entity.system.agent.logintype.SysAgentLoginTypeUpdateEntity;
import com.crm.rely.backend.core.entity.system.logintype.SysLoginTypeSearchEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/agent/login/type")
public class SysAgentLoginTypeController {

    @Autowired
    private SysAgentLoginTypeService sysAgentLoginTypeService;

    /**
     * 新增登录类型。
     * @param entity 新增参数
     * @return BaseResultDto
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated SysAgentLoginTypeAddEntity entity) throws Exception {
        // A validation failure stops the request before this call, so the service sees only
        // entities that passed the add constraints.
        sysAgentLoginTypeService.add(entity);
        return BaseResultDto.success();
    }

    /**
     * 删除登录类型。
     * @param entitys 删除参数
     * @return BaseResultDto
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated SysAgentLoginTypeDeleteEntitys entitys) throws Exception {
        // One request carries the whole set of records to delete, and success is returned only if
        // the service call does not throw.
        sysAgentLoginTypeService.delete(entitys);
        return BaseResultDto.success();
    }

    /**
     * 编辑登录类型。
     * @param entity 编辑参数
     * @return BaseResultDto
     */
    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated SysAgentLoginTypeUpdateEntity entity) throws Exception {
        sysAgentLoginTypeService.update(entity);
        return BaseResultDto.success();
    }

    /**
     * 分页查询登录类型。
     * @param entity 查询参数
     * @return ResultWithPagerDto<SysAgentLoginTypeListDto>
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<SysAgentLoginTypeListDto> pageList(@RequestBody SysLoginTypeSearchEntity entity) throws Exception {
        // Not wrapped in BaseResultDto; the service builds the paged response itself, so callers
        // get a different response shape here.
        return sysAgentLoginTypeService.searchPageList(entity);
    }

    /**
     * 查询单个登录类型。
     * @param entity 单条数据参数
     * @return BaseResultDto
     */
    @PostMapping("/search/single")
    public BaseResultDto searchSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // The looked-up DTO is wrapped as is; a null result from the service would also be
        // returned as success.
        SysAgentLoginTypeListDto result = sysAgentLoginTypeService.searchSingle(entity);
        return BaseResultDto.success(result);
    }
}
