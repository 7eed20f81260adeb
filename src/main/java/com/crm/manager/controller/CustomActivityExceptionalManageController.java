/*
 * Exposes admin endpoints for exceptional-approval activities: add, single fetch, paged list,
 * manual close and update. Each is a direct pass-through to the Feign service whose result is
 * returned unchanged. Bean validation runs only on the add body, and the other bodies reach the
 * service as bound. Close and update take the same update entity, so the path alone picks the
 * operation.
 */
package com.crm.manager.controller;

import com.crm.manager.service.activity.CustomActivityExceptionalManageFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.activity.exceptional.manager.CustomActivityExceptionalManagerDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.exceptional.manager.CustomActivityExceptionalManagerAddEntity;
import com.crm.rely.backend.core.entity.custom.exceptional.manager.CustomActivityExceptionalManagerSearchEntity;
import com.crm.rely.backend.core.entity.custom.exceptional.manager.CustomActivityExceptionalManagerUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 例外审批活动控制器
 */
@RestController
@RequestMapping("/custom/activity/exceptional/manager")
public class CustomActivityExceptionalManageController {

    @Autowired
    private CustomActivityExceptionalManageFeignService service;

    //region 添加

    /**
     * 添加接口
     *
     * @param entity 添加实体
     * @return 结果
     * @throws ServiceException 自定义异常
     */
    @PostMapping("/add")
    public BaseResultDto<Object> add(@RequestBody @Validated CustomActivityExceptionalManagerAddEntity entity) throws ServiceException {
        // Spring runs the entity's constraints before this line, so the service only receives add
        // bodies that pass them.
        return service.add(entity);
    }
    //endregion

    //region 返回单条

    /**
     * 返回单条
     *
     * @param entity 单体查询实体
     * @return 结果
     * @throws ServiceException 自定义异常
     */
    @PostMapping("/search/single")
    public BaseResultDto<CustomActivityExceptionalManagerDto> single(@RequestBody SingleLongEntity entity) throws ServiceException {
        // Only an id wrapper is bound here, without validation, and it is forwarded as is.
        return service.single(entity);
    }
    //endregion

    //region 分页查询

    /**
     * 分页查询
     *
     * @param entity 查询实体
     * @return 结果
     * @throws ServiceException 自定义异常
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<CustomActivityExceptionalManagerDto> searchPageList(@RequestBody CustomActivityExceptionalManagerSearchEntity entity) throws ServiceException {
        // Paging and filtering are decided by the service; its pager result goes back unchanged.
        return service.searchPageList(entity);
    }
    //endregion

    //region 【手动】关闭活动

    @PostMapping("/close")
    public BaseResultDto close(@RequestBody CustomActivityExceptionalManagerUpdateEntity entity) throws ServiceException {
        // Close shares its body type with update, so a valid update body posted here closes the
        // activity instead of editing it.
        return service.close(entity);
    }
    //endregion

    //region 更新

    /**
     * 更新
     *
     * @param entity 更新实体
     * @return 结果
     * @throws ServiceException 自定义异常
     */
    @PostMapping("/update")
    public BaseResultDto update(@RequestBody CustomActivityExceptionalManagerUpdateEntity entity) throws ServiceException {
        // Same entity as close; the service decides which fields it applies.
        return service.update(entity);
    }
    //endregion
}
