/*
 * Provides POST endpoints under /custom/group/type for adding, changing, deleting and listing
 * customer group types through CustomGroupTypeService. Every request body is checked with
 * @Validated before the method runs, so a body that fails its constraints never reaches the
 * service. Writes reply with a bare success after the service call, while the three reads return
 * the service's own result objects.
 */
package com.crm.manager.controller;

import com.crm.manager.service.CustomGroupTypeService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.group.type.CustomGroupTypeDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.group.type.CustomGroupTypeAddEntity;
import com.crm.rely.backend.core.entity.custom.group.type.CustomGroupTypeDeleteEntity;
import com.crm.rely.backend.core.entity.custom.group.type.CustomGroupTypeSearchEntity;
import com.crm.rely.backend.core.entity.custom.group.type.CustomGroupTypeUpdateEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 客户分组
 *
 */
@RestController
@RequestMapping("/custom/group/type")
public class CustomGroupTypeController {

    /**
     * The injected service that every endpoint forwards to; the controller adds no checks of its
     * own beyond validation.
     */
    @Autowired
    private CustomGroupTypeService customGroupTypeService;

    /**
     * 添加分组
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated CustomGroupTypeAddEntity entity) throws Exception {
        // The service result is ignored; success is sent only if add returns without throwing.
        customGroupTypeService.add(entity);
        return BaseResultDto.success();
    }

    /**
     * 修改分组
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated CustomGroupTypeUpdateEntity entity) throws Exception {
        customGroupTypeService.update(entity);
        return BaseResultDto.success();
    }

    /**
     * 删除分组
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated CustomGroupTypeDeleteEntity entity) throws Exception {
        // Deletion takes a dedicated CustomGroupTypeDeleteEntity rather than a SingleLongEntity,
        // and that entity is validated first.
        customGroupTypeService.delete(entity);
        return BaseResultDto.success();
    }

    /**
     * 查询分组列表
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<CustomGroupTypeDto> searchList(@RequestBody @Validated CustomGroupTypeSearchEntity entity) throws Exception {
        // The service builds the paged ResultWithPagerDto itself, and the controller passes it
        // through untouched.
        return customGroupTypeService.searchPageList(entity);
    }

    /**
     * 查询单个
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/single")
    public BaseResultDto<CustomGroupTypeDto> searchSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // Here the service, not the controller, wraps the single result in BaseResultDto.
        return customGroupTypeService.searchSingle(entity);
    }

    /**
     * 列表间单数据
     *
     * @return
     * @throws Exception
     */
    @PostMapping("/list")
    public BaseResultDto<List<CustomGroupTypeDto>> list() throws Exception {
        // Takes no body and no filter, so the service alone decides which types the unpaged list
        // holds.
        return customGroupTypeService.getList();
    }

}
