/*
 * Serves one POST endpoint, /agent/point/change/list, which forwards a point-record list query to
 * AgentPointFeignService and returns its paged result unchanged.
 */
package com.crm.manager.controller;

import com.crm.manager.service.AgentPointFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.ib.point.AgentPointRecordDto;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.ib.point.AgentPointRecordListEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 积分记录
 */
@RestController
@RequestMapping(value = "/agent/point/change")
public class AgentPointController {

    @Autowired
    private AgentPointFeignService agentPointFeignService;

    /**
     * get list
     */
    @PostMapping(value = "/list")
    public BaseResultWithPagerDto<List<AgentPointRecordDto>> getList(@RequestBody AgentPointRecordListEntity entity, InfoEntity infoEntity) throws Exception {
        // The body alone supplies the query and paging; nothing from infoEntity is added, so the
        // service sees exactly what the client sent.
        return agentPointFeignService.getList(entity);
    }
}
