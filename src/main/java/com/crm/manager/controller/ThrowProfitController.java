/*
 * Saves and reads profit switch configurations, passing each request straight to
 * ThrowProfitService and wrapping the results in success responses. Failures surface as a
 * ServiceException thrown by the service, not as error results built here.
 */
package com.crm.manager.controller;

import com.crm.manager.service.ThrowProfitService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.model.dto.thr.ThrowProfitDto;
import com.crm.rely.backend.model.entity.thr.ThrowProfitAddEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 抛单：盈利开关配置   新增和查询
 *
 */
@RestController
@RequestMapping("/throw/profit")
public class ThrowProfitController {

    @Autowired
    private ThrowProfitService throwProfitService;

    /**
     * 新增盈利开关配置
     *
     * @param entity
     */
    @PostMapping("/save")
    public BaseResultDto<Object> save(@RequestBody ThrowProfitAddEntity entity, InfoEntity infoEntity) throws ServiceException {
        // Only the request body reaches save, and success follows once save returns without a
        // ServiceException.
        throwProfitService.save(entity);
        return BaseResultDto.success();
    }

    /**
     * 查询盈利开关配置
     *
     * @return
     * @throws ServiceException
     */
    @PostMapping("/search/all")
    public BaseResultDto<List<ThrowProfitDto>> searchAll() throws ServiceException {
        // No paging or filter is applied here, so the whole list from getAll is returned.
        return BaseResultDto.success(throwProfitService.getAll());
    }
}
