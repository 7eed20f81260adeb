/*
 * Forwards add, delete, paged search and single lookup requests for the mid-year
 * give-agent-ten-percent activity to the injected service and returns its result unchanged. Each
 * request body is checked with @Validated first, so the service receives only bodies that pass
 * validation. There are no approval steps or export here; the controller adds no logic of its own.
 */
package com.crm.manager.controller;

import com.crm.manager.service.activity.CustomActivityMidyearTenPercentGiveAgentFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.activity.midyear.ten.percent.give.agent.CustomActivityMidyearTenPercentGiveAgentDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.activity.midyear.ten.percent.give.agent.CustomActivityMidyearTenPercentGiveAgentAddEntity;
import com.crm.rely.backend.core.entity.custom.activity.midyear.ten.percent.give.agent.CustomActivityMidyearTenPercentGiveAgentDeleteEntity;
import com.crm.rely.backend.core.entity.custom.activity.midyear.ten.percent.give.agent.CustomActivityMidyearTenPercentGiveAgentSearchEntity;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 年中活动 - 给代理商10%
 */
@RestController
@RequestMapping("/custom/activity/midyear/ten/percent/give/agent")
public class CustomActivityMidyearTenPercentGiveAgentController {
    private static final Logger log = Logger.getLogger(CustomActivityMidyearTenPercentGiveAgentController.class);
    /**
     * The only collaborator; each of the four endpoints is a single call into it.
     */
    @Autowired
    private CustomActivityMidyearTenPercentGiveAgentFeignService service;

    /**
     * 添加活动 - 给代理商10%
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/add")
    public BaseResultDto add(
            @RequestBody @Validated CustomActivityMidyearTenPercentGiveAgentAddEntity entity) throws Exception {
        // A body that fails validation never reaches this call; creation rules belong to the
        // service.
        return service.add(entity);
    }

    /**
     * 删除活动 - 给代理商10%
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/delete")
    public BaseResultDto delete(
            @RequestBody @Validated CustomActivityMidyearTenPercentGiveAgentDeleteEntity entity) throws Exception {
        // The deletion outcome, success or error, comes straight from the service.
        return service.delete(entity);
    }

    /**
     * 根据查询条件查询活动列表 - 给代理商10%
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<CustomActivityMidyearTenPercentGiveAgentDto> searcherList(
            @RequestBody @Validated CustomActivityMidyearTenPercentGiveAgentSearchEntity entity) throws Exception {
        // Paging and filters travel inside the search entity and come back as a paged result.
        return service.searcherList(entity);
    }

    /**
     * 根据ID获取单条数据 - 给代理商10%
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/single")
    public BaseResultDto searcherSingle(
            @RequestBody @Validated SingleLongEntity entity) throws Exception {
        // The record id arrives wrapped in a SingleLongEntity request body.
        return service.searcherSingle(entity);
    }
}
