/*
 * Feign client for agent applications on IB-SERVICE, covering a paged list, approval of one
 * application, and a bulk status lookup. Each method posts its argument as the JSON body under
 * /manage/service/agent/apply.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.ib.apply.AgentApplyDto;
import com.crm.rely.backend.core.entity.base.LongEntitys;
import com.crm.rely.backend.core.entity.ib.apply.AgentApplyApproveEntity;
import com.crm.rely.backend.core.entity.ib.apply.AgentApplyListEntity;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * statusList takes a LongEntitys request and returns a map from Long keys to Integer statuses
 * inside BaseResultDto, and approve returns an untyped Object payload.
 */
@FeignClient(
        value = "IB-SERVICE",
        path = "/manage/service/agent/apply"
)
public interface AgentApplyFeignService {

    /**
     * 获取列表
     * @param pageSearch
     * @return
     * @throws Exception
     */
    @PostMapping("/list")
    BaseResultWithPagerDto<List<AgentApplyDto>> getList(AgentApplyListEntity pageSearch) throws Exception;

    /**
     * 审核
     * @param approveEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/approve")
    BaseResultDto<Object> approve(AgentApplyApproveEntity approveEntity) throws Exception;

    /**
     * 根据Id集合获取状态列表
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/status/list")
    BaseResultDto<Map<Long, Integer>> statusList(LongEntitys entity) throws Exception;
}
