/*
 * Provides add, update, delete, paged search and single lookup endpoints for scheduled roster
 * allocation entries. The write endpoints call a service method whose return value is not used and
 * answer with a plain success once it returns. Failure is reported only by an exception
 * propagating out of the handler. The read endpoints return the service's paged result directly,
 * or wrap the single record in a success result.
 */
package com.crm.manager.controller;

import com.crm.manager.service.CustomAllocationRosterScheduledService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.allocation.roster.scheduled.CustomAllocationRosterScheduledDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.allocation.roster.scheduled.CustomAllocationRosterScheduledAddEntity;
import com.crm.rely.backend.core.entity.custom.allocation.roster.scheduled.CustomAllocationRosterScheduledDeleteEntity;
import com.crm.rely.backend.core.entity.custom.allocation.roster.scheduled.CustomAllocationRosterScheduledSearchEntity;
import com.crm.rely.backend.core.entity.custom.allocation.roster.scheduled.CustomAllocationRosterScheduledUpdateEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/custom/allocation/roster/scheduled")
public class CustomAllocationRosterScheduledController {

    /**
     * Field-injected by Spring; every endpoint calls through it.
     */
    @Autowired
    private CustomAllocationRosterScheduledService service;

    /**
     * 添加
     * @param addEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated CustomAllocationRosterScheduledAddEntity addEntity) throws Exception {

        // Success is returned only if this call completes without throwing; there is no partial
        // result to report.
        service.add(addEntity);

        return BaseResultDto.success();
    }

    /**
     * Update has no Javadoc but follows the same steps as add: validated body, service call, then
     * a plain success.
     */
    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated CustomAllocationRosterScheduledUpdateEntity updateEntity) throws Exception {

        service.update(updateEntity);

        return BaseResultDto.success();
    }

    /**
     * 删除
     * @param deleteEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated CustomAllocationRosterScheduledDeleteEntity deleteEntity) throws Exception {

        // Delete likewise reports failure only through an exception from the service.
        service.delete(deleteEntity);

        return BaseResultDto.success();
    }

    /**
     * 列表搜索
     * @param listEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<CustomAllocationRosterScheduledDto> pageList(@RequestBody @Validated CustomAllocationRosterScheduledSearchEntity listEntity) throws Exception {

        // The paged result is returned as the service built it, with no wrapping in BaseResultDto.
        ResultWithPagerDto<CustomAllocationRosterScheduledDto> outDto = service.searchPageList(listEntity);

        return outDto;
    }

    /**
     * 单个记录查看
     * @param singleEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/single")
    public BaseResultDto<CustomAllocationRosterScheduledDto> single(@RequestBody @Validated SingleLongEntity singleEntity) throws Exception {

        // Whatever searchSingle returns, null included, is wrapped in a success result, so a
        // missing record does not by itself produce an error here.
        CustomAllocationRosterScheduledDto singleDto = service.searchSingle(singleEntity);

        return BaseResultDto.success(singleDto);
    }
}
