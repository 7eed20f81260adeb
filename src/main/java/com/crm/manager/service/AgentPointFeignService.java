/*
 * Feign client with one call that pages through agent point change records on IB-SERVICE.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.ib.point.AgentPointRecordDto;
import com.crm.rely.backend.core.entity.ib.point.AgentPointRecordListEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

@FeignClient(
        value = "IB-SERVICE",
        path = "/manage/service/agent/point/change"
)
public interface AgentPointFeignService {

    /**
     * Posts the filter entity to /manage/service/agent/point/change/list and decodes a paged list
     * of AgentPointRecordDto.
     */
    @PostMapping("/list")
    BaseResultWithPagerDto<List<AgentPointRecordDto>> getList(AgentPointRecordListEntity listEntity) throws Exception;
}
