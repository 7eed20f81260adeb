/*
 * Maps five POST endpoints under /agent/pc/exclude onto AgentPcExcludeFeignService: add, delete,
 * update, paged list, and fetch of a single agent PC-account exclusion record. Each handler takes
 * the JSON body, passes it unchanged to the matching service method, and returns that method's
 * result. Validation, paging and error reporting therefore all come from the service side. Delete
 * and single lookup both take SingleLongEntity as their body. No caller information is read and no
 * state is kept between requests.
 */
package com.crm.manager.controller;

import com.crm.manager.service.ib.AgentPcExcludeFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.ib.exclude.AgentPcExcludeDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.ib.exclude.AgentPcExcludeAddEntity;
import com.crm.rely.backend.core.entity.ib.exclude.AgentPcExcludeListEntity;
import com.crm.rely.backend.core.entity.ib.exclude.AgentPcExcludeUpdateEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 代理排除PC账号
 */
@RestController
@RequestMapping(value = "/agent/pc/exclude")
public class AgentPcExcludeController {

    /**
     * The only dependency; every endpoint here delegates to it and returns what it returns.
     */
    @Autowired
    private AgentPcExcludeFeignService agentPcExcludeFeignService;

    /**
     * add
     */
    @PostMapping(value = "/add")
    public BaseResultDto<Object> add(@RequestBody AgentPcExcludeAddEntity entity) throws Exception {
        return agentPcExcludeFeignService.add(entity);
    }

    /**
     * delete
     */
    @PostMapping(value = "/delete")
    public BaseResultDto<Object> delete(@RequestBody SingleLongEntity entity) throws Exception {
        return agentPcExcludeFeignService.delete(entity);
    }

    /**
     * update
     */
    @PostMapping(value = "/update")
    public BaseResultDto<Object> update(@RequestBody AgentPcExcludeUpdateEntity entity) throws Exception {
        return agentPcExcludeFeignService.update(entity);
    }

    /**
     * search
     */
    @PostMapping(value = "/search/list")
    public BaseResultWithPagerDto<List<AgentPcExcludeDto>> searchList(@RequestBody AgentPcExcludeListEntity entity) throws Exception {
        return agentPcExcludeFeignService.searchList(entity);
    }

    /**
     * search
     */
    @PostMapping(value = "/search/single")
    public BaseResultDto<AgentPcExcludeDto> searchSingle(@RequestBody SingleLongEntity entity) throws Exception {
        // Calls the service method named searchSinglet; its result is already a BaseResultDto, so
        // it is not wrapped again.
        return agentPcExcludeFeignService.searchSinglet(entity);
    }
}
