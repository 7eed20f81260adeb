/*
 * Exposes three POST endpoints under /agent/belong/change that hand agent ownership change
 * requests to AgentBelongChangeFeignService and return its result unchanged. Add and paged search
 * pass the request body straight through. Batch add first checks the caller's prefix from
 * InfoEntity and answers with an error unless the caller has the admin or system prefix.
 */
package com.crm.manager.controller;

import com.crm.manager.service.AgentBelongChangeFeignService;
import com.crm.rely.backend.core.constant.PrefixEnum;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.ib.belong.AgentBelongChangeDto;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.ib.belong.AgentBelongChangeAddEntity;
import com.crm.rely.backend.core.entity.ib.belong.AgentBelongChangeListEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 代理归属变更
 */
@RestController
@RequestMapping(value = "/agent/belong/change")
public class AgentBelongChangeController {

    /**
     * Injected by Spring; every endpoint delegates to it, and its results go back to the client
     * without re-wrapping.
     */
    @Autowired
    private AgentBelongChangeFeignService agentBelongChangeFeignService;

    /**
     * add
     */
    @PostMapping(value = "/add")
    public BaseResultDto<Object> add(@RequestBody AgentBelongChangeAddEntity entity, InfoEntity infoEntity) throws Exception {
        // Returns the service's result object directly, so the service decides whether it reports
        // success or error.
        return agentBelongChangeFeignService.add(entity);
    }

    /**
     * search
     */
    @PostMapping(value = "/search/list")
    public BaseResultWithPagerDto<List<AgentBelongChangeDto>> searchList(@RequestBody AgentBelongChangeListEntity entity, InfoEntity infoEntity) throws Exception {
        return agentBelongChangeFeignService.searchList(entity);
    }

    /**
     * 批量添加
     */
    @PostMapping(value = "/batch/add")
    public BaseResultDto<List<BaseResultDto>> batchAdd(@RequestBody List<AgentBelongChangeAddEntity> entityList, InfoEntity infoEntity) throws Exception {
        // Both checks call equals on the constant, so a null prefix matches neither and is
        // rejected instead of throwing; for example, a caller with the sale prefix fails both
        // checks and gets the error.
        if (!PrefixEnum.PREFIX_ADMIN.equals(infoEntity.getPrefix()) && !PrefixEnum.PREFIX_SYSTEM.equals(infoEntity.getPrefix())) {
            return BaseResultDto.error();
        }
        // Only admin or system callers reach this point; the whole list goes to the service in one
        // call, and the service's list of results comes back in its wrapper unchanged.
        return agentBelongChangeFeignService.batchAdd(entityList);
    }
}
