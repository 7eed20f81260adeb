/*
 * Serves the group-leverage risk endpoints. Add, update, delete, paged search and single lookup
 * each forward a validated body to the leverage service and return its result as is. One extra
 * endpoint lists the groups for a platform. It draws the names from a second, group service
 * instead of the leverage service, and it answers only for the add or update forms. The two
 * injected services share no state in this class.
 */
package com.crm.manager.controller;

import com.crm.manager.service.CustomGroupService;
import com.crm.manager.service.RiskGroupLeverageFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.group.leverage.RiskGroupLeverageDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.risk.group.leverage.RiskGroupLeverageAddEntity;
import com.crm.rely.backend.core.entity.risk.group.leverage.RiskGroupLeverageDeleteEntity;
import com.crm.rely.backend.core.entity.risk.group.leverage.RiskGroupLeverageSearchEntity;
import com.crm.rely.backend.core.entity.risk.group.leverage.RiskGroupLeverageSearchGroupByPlatformEntity;
import com.crm.rely.backend.core.entity.risk.group.leverage.RiskGroupLeverageUpdateEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/risk/group/leverage")
public class RiskGroupLeverageController {

    @Autowired
    private RiskGroupLeverageFeignService feignService;
    /**
     * Used only by searchGroupList. The CRUD handlers never touch it.
     */
    @Autowired
    private CustomGroupService customGroupService;

    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated RiskGroupLeverageAddEntity entity) throws Exception {
        return feignService.add(entity);
    }

    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated RiskGroupLeverageUpdateEntity entity) throws Exception {
        return feignService.update(entity);
    }

    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated RiskGroupLeverageDeleteEntity entity) throws Exception {
        return feignService.delete(entity);
    }

    @PostMapping("/search/list")
    public ResultWithPagerDto<RiskGroupLeverageDto> pageList(@RequestBody @Validated RiskGroupLeverageSearchEntity entity) throws Exception {
        return feignService.pageList(entity);
    }

    /**
     * The lookup key travels in a SingleLongEntity body rather than the path, which keeps every
     * route a POST with JSON.
     */
    @PostMapping("/search/single")
    public BaseResultDto<RiskGroupLeverageDto> single(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        return feignService.single(entity);
    }

    /**
     * The {method} segment only gates access and never changes which groups come back. It must be
     * exactly "add" or "update", compared case-sensitively. So /add/group/list passes, while
     * /Add/group/list or /delete/group/list get not_permit.
     */
    @PostMapping("/{method}/group/list")
    public BaseResultDto<List<String>> searchGroupList(@PathVariable("method") String method,@RequestBody @Validated RiskGroupLeverageSearchGroupByPlatformEntity entity) throws Exception {
        if(!"add".equals(method)&&!"update".equals(method)){
            // The rejection is returned as a result object, not thrown, so the group service is
            // never called.
            return BaseResultDto.error("not_permit");
        }
        // Groups are looked up by the platform in the body. Both allowed paths return the same
        // list for the same platform.
        List<String> groups =   customGroupService.searchGroupList(entity.getPlatform());
        return BaseResultDto.success(groups);
    }



}
