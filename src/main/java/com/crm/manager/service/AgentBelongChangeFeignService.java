/*
 * Feign client for agent affiliation change requests on IB-SERVICE, supporting a single add, a
 * batch add and a paged search. Each method posts its argument as the JSON body under
 * /manage/service/agent/belong/change.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.ib.belong.AgentBelongChangeDto;
import com.crm.rely.backend.core.entity.ib.belong.AgentBelongChangeAddEntity;
import com.crm.rely.backend.core.entity.ib.belong.AgentBelongChangeListEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * batchAdd sends the list as a JSON array to /batch/add and gets back a BaseResultDto holding a
 * list of raw BaseResultDto results, whereas add returns one wrapper with an untyped payload.
 */
@FeignClient(
        name = "IB-SERVICE",
        path = "/manage/service/agent/belong/change"
)
public interface AgentBelongChangeFeignService {

    /**
     * 添加代理变更申请
     * @param addEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/add")
    BaseResultDto<Object> add(AgentBelongChangeAddEntity addEntity) throws Exception;

    /**
     * 查询列表
     * @param listEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/list")
    BaseResultWithPagerDto<List<AgentBelongChangeDto>> searchList(AgentBelongChangeListEntity listEntity) throws Exception;

    /**
     * 批量添加代理变更申请
     * @param listEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/batch/add")
    BaseResultDto<List<BaseResultDto>> batchAdd(List<AgentBelongChangeAddEntity> listEntity) throws Exception;
}
