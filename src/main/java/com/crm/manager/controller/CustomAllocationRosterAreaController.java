/*
 * Exposes roster-area create, delete, update and search endpoints under
 * /custom/allocation/roster/area, backed by CustomAllocationRosterAreaService. Add, delete and
 * update ignore any result from the service and answer with an empty success once the call returns
 * without throwing. Single and full-list lookups wrap the service result in a success response,
 * while the paged search returns the service's pager directly.
 */
package com.crm.manager.controller;

import com.crm.manager.service.CustomAllocationRosterAreaService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.allocation.roster.area.CustomAllocationRosterAreaListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.allocation.roster.area.CustomAllocationRosterAreaAddEntity;
import com.crm.rely.backend.core.entity.custom.allocation.roster.area.CustomAllocationRosterAreaDeleteEntitys;
import com.crm.rely.backend.core.entity.custom.allocation.roster.area.CustomAllocationRosterAreaSearchEntity;
import com.crm.rely.backend.core.entity.custom.allocation.roster.area.CustomAllocationRosterAreaUpdateEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/custom/allocation/roster/area")
public class CustomAllocationRosterAreaController {

    @Autowired
    private CustomAllocationRosterAreaService customAllocationRosterAreaService;

    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated CustomAllocationRosterAreaAddEntity entity) throws Exception {
        // If the service throws, the exception propagates and no success is returned. The same
        // holds for delete and update.
        customAllocationRosterAreaService.add(entity);
        return BaseResultDto.success();
    }

    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated CustomAllocationRosterAreaDeleteEntitys entitys) throws Exception {
        customAllocationRosterAreaService.delete(entitys);
        return BaseResultDto.success();
    }

    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated CustomAllocationRosterAreaUpdateEntity entity) throws Exception {
        customAllocationRosterAreaService.update(entity);
        return BaseResultDto.success();
    }

    /**
     * Neither this search nor getAllList validates its body, so an empty filter reaches the
     * service as it is.
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<CustomAllocationRosterAreaListDto> pageList(@RequestBody CustomAllocationRosterAreaSearchEntity entity) throws Exception {
        return customAllocationRosterAreaService.searchPageList(entity);
    }

    @PostMapping("/search/single")
    public BaseResultDto searchSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        CustomAllocationRosterAreaListDto result = customAllocationRosterAreaService.searchSingle(entity);
        return BaseResultDto.success(result);
    }

    /**
     * Takes the same search type as the paged list, but calls getAllList and wraps the result in a
     * success response instead of returning a pager.
     */
    @PostMapping("/all/list")
    public BaseResultDto getAllList(@RequestBody CustomAllocationRosterAreaSearchEntity entity) throws Exception {
        return BaseResultDto.success(customAllocationRosterAreaService.getAllList(entity));
    }
}
