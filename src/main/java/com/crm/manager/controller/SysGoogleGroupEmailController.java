/*
 * Provides create, delete, update, paged search and single lookup for Google group settings under
 * /google/group, plus a user list per group, all delegating to SysGoogleGroupEmailService. Add,
 * delete, update and single-lookup bodies pass @Validated checks first, while the two
 * search-entity endpoints take unvalidated bodies. Mutations return an empty success and the
 * single lookup wraps its DTO. The page list and user list return whatever response object the
 * service builds.
 */
package com.crm.manager.controller;

import com.crm.manager.service.SysGoogleGroupEmailService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.google.SysGoogleGroupEmailListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.google.SysGoogleGroupEmailAddEntity;
import com.crm.rely.backend.core.entity.system.google.SysGoogleGroupEmailDeleteEntitys;
import com.crm.rely.backend.core.entity.system.google.SysGoogleGroupEmailSearchEntity;
import com.crm.rely.backend.core.entity.system.google.SysGoogleGroupEmailUpdateEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/google/group")
public class SysGoogleGroupEmailController {

    @Autowired
    private SysGoogleGroupEmailService sysGoogleGroupEmailService;

    /**
     * 新增 Google 群组关联配置。
     * @param entity 新增参数
     * @return BaseResultDto
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated SysGoogleGroupEmailAddEntity entity) throws Exception {
        // Reached only after the add entity passes its validation constraints; any service
        // exception propagates to the caller.
        sysGoogleGroupEmailService.add(entity);
        return BaseResultDto.success();
    }

    /**
     * 删除 Google 群组关联配置。
     * @param entitys 删除参数
     * @return BaseResultDto
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated SysGoogleGroupEmailDeleteEntitys entitys) throws Exception {
        // The delete set arrives as one validated body; success is returned only when the service
        // returns without throwing.
        sysGoogleGroupEmailService.delete(entitys);
        return BaseResultDto.success();
    }

    /**
     * 编辑 Google 群组关联配置。
     * @param entity 编辑参数
     * @return BaseResultDto
     */
    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated SysGoogleGroupEmailUpdateEntity entity) throws Exception {
        sysGoogleGroupEmailService.update(entity);
        return BaseResultDto.success();
    }

    /**
     * 分页查询 Google 群组关联配置。
     * @param entity 查询参数
     * @return ResultWithPagerDto<SysGoogleGroupEmailListDto>
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<SysGoogleGroupEmailListDto> pageList(@RequestBody SysGoogleGroupEmailSearchEntity entity) throws Exception {
        // The paged result comes from the service unwrapped, so its shape differs from the
        // BaseResultDto endpoints.
        return sysGoogleGroupEmailService.searchPageList(entity);
    }

    /**
     * 查询单个 Google 群组关联配置。
     * @param entity 单条数据参数
     * @return BaseResultDto
     */
    @PostMapping("/search/single")
    public BaseResultDto searchSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // The DTO is wrapped in a success result without checking for null.
        SysGoogleGroupEmailListDto result = sysGoogleGroupEmailService.searchSingle(entity);
        return BaseResultDto.success(result);
    }

    /**
     * 获取对应组对应用户集合。
     * @param entity 查询条件
     * @return BaseResultDto
     */
    @PostMapping("/user/list")
    public BaseResultDto getAllList(@RequestBody SysGoogleGroupEmailSearchEntity entity) throws Exception {
        // Reuses the search entity as the filter but returns the service's BaseResultDto directly,
        // so the service decides success or error and the payload.
        return sysGoogleGroupEmailService.getAllList(entity);
    }

}
