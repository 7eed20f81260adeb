/*
 * Exposes add, update and list operations for exclusion rules, and each passes its request body
 * straight to ThrowExcludeRulesService. The bodies carry no @Validated, unlike those of the email
 * controllers, so any input checks are left to the service. A ServiceException from the service
 * propagates out of the handler.
 */
package com.crm.manager.controller;

import com.crm.manager.service.ThrowExcludeRulesService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.model.dto.thr.ThrowExcludeRulesDto;
import com.crm.rely.backend.model.entity.thr.ThrowExcludeRulesAddEntity;
import com.crm.rely.backend.model.entity.thr.ThrowExcludeRulesSearchListEntity;
import com.crm.rely.backend.model.entity.thr.ThrowExcludeRulesUpdateEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 抛单：跑单不匹配策略
 *
 */
@RestController
@RequestMapping("/exclude/rules")
public class ThrowExcludeRulesController {

    @Autowired
    private ThrowExcludeRulesService throwExcludeRulesService;

    /**
     * 新增跑单不匹配新策略
     *
     * @param entity
     */
    @PostMapping("/add")
    public BaseResultDto<Object> add(@RequestBody ThrowExcludeRulesAddEntity entity) throws ServiceException {
        // Success is returned only after addRule returns, and a ServiceException from it skips
        // this result.
        throwExcludeRulesService.addRule(entity);
        return BaseResultDto.success();
    }

    /**
     * 更新跑单不匹配策略
     *
     * @param entity
     */
    @PostMapping("/update")
    public BaseResultDto<Object> update(@RequestBody ThrowExcludeRulesUpdateEntity entity) throws ServiceException {
        // A failure from updateRule propagates the same way, and a successful update returns no
        // result data.
        throwExcludeRulesService.updateRule(entity);
        return BaseResultDto.success();
    }

    /**
     * 查询跑单不匹配策略
     *
     * @param entity
     */
    @PostMapping("/search/list")
    public BaseResultDto<List<ThrowExcludeRulesDto>> searchList(@RequestBody ThrowExcludeRulesSearchListEntity entity) throws ServiceException {
        // The list from searchList is wrapped in a success result whatever its size.
        return BaseResultDto.success(throwExcludeRulesService.searchList(entity));
    }
}
