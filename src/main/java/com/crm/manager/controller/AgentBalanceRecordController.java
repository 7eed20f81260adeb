/*
 * Adds, fetches, lists and deletes agent balance records through AgentBalanceRecordService,
 * returning each of its results unchanged. Only the list endpoint changes its input, normalizing
 * the date bounds with DateUtil and setting the language from the caller before the search. None
 * of the bodies is @Validated, so their fields reach the service without constraint checks.
 */
package com.crm.manager.controller;

import com.crm.manager.service.AgentBalanceRecordService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.ib.balance.AgentBalanceRecordDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.ib.balance.AgentBalanceRecordAddEntity;
import com.crm.rely.backend.core.entity.ib.balance.AgentBalanceRecordListEntity;
import com.crm.rely.backend.util.DateUtil;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Desc assets
 */
@RestController
@RequestMapping("/agent/balance")
public class AgentBalanceRecordController {

    @Autowired
    private AgentBalanceRecordService agentBalanceRecordService;

    /**
     * add
     */
    @PostMapping("/add")
    public BaseResultDto<Object> add(@RequestBody AgentBalanceRecordAddEntity entity,
                                               InfoEntity infoEntity) throws Exception {
        // The record is forwarded as received; the caller info parameter is not applied to it.
        return agentBalanceRecordService.add(entity);
    }

    /**
     * Search Single
     */
    @PostMapping("/search/single")
    public BaseResultDto<AgentBalanceRecordDto> searchSingle(@RequestBody SingleLongEntity entity) throws Exception {
        // Only the id is taken from the body.
        return agentBalanceRecordService.getById(entity.getId());
    }

    /**
     * Default list
     */
    @PostMapping("/search/list")
    public BaseResultWithPagerDto<List<AgentBalanceRecordDto>> searchList(@RequestBody AgentBalanceRecordListEntity entity,
                                               InfoEntity infoEntity) throws Exception {

        // A null start date is left null and never passed to DateUtil; otherwise it is replaced by
        // the DateUtil.parseDate result.
        if (entity.getStartDate() != null) {
            entity.setStartDate(DateUtil.parseDate(entity.getStartDate()));
        }
        if (entity.getEndDate() != null) {
            // Unlike the start date, the end date is passed to DateUtil.operationDay with an
            // offset of 1 before parseDate, so the two bounds are normalized differently.
            Date endDate = DateUtil.operationDay(entity.getEndDate(), 1);
            entity.setEndDate(DateUtil.parseDate(endDate));
        }
        // The language always comes from the caller's info, overwriting any value in the body.
        entity.setLang(infoEntity.getLang());
        return agentBalanceRecordService.getList(entity);
    }

    /**
     * Delete
     */
    @PostMapping("/delete/single")
    public BaseResultDto<Object> deleteSingle(@RequestBody SingleLongEntity entity) throws Exception {
        // Deletion is by id alone; the result of the service call is returned as is.
        return agentBalanceRecordService.deleteById(entity.getId());
    }


}
