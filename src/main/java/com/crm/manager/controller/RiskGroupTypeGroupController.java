/*
 * Provides add, update, delete, paged search and single search for risk group type group records.
 * Each POST handler validates its body with @Validated before handing it to
 * RiskGroupTypeGroupFeignService. The service result is returned unchanged, so response codes and
 * messages come entirely from the service.
 */
package com.crm.manager.controller;

import com.crm.manager.service.risk.RiskGroupTypeGroupFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.group.type.group.RiskGroupTypeGroupDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.risk.group.type.group.RiskGroupTypeGroupAddEntity;
import com.crm.rely.backend.core.entity.risk.group.type.group.RiskGroupTypeGroupDeleteEntity;
import com.crm.rely.backend.core.entity.risk.group.type.group.RiskGroupTypeGroupSearchPageEntity;
import com.crm.rely.backend.core.entity.risk.group.type.group.RiskGroupTypeGroupUpdateEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/risk/group/type/group")
public class RiskGroupTypeGroupController {

    /**
     * This one feign service backs every handler in the class.
     */
    @Autowired
    private RiskGroupTypeGroupFeignService service;

    @PostMapping(value = "/add")
    public BaseResultDto add(@RequestBody @Validated RiskGroupTypeGroupAddEntity entity) throws Exception {
        // If validation fails, Spring rejects the request before the service is reached.
        return service.add(entity);
    }

    @PostMapping(value = "/update")
    public BaseResultDto update(@RequestBody @Validated RiskGroupTypeGroupUpdateEntity entity) throws Exception {
        // The update entity is sent whole, so the service decides which record it targets.
        return service.update(entity);
    }

    @PostMapping(value = "/delete")
    public BaseResultDto delete(@RequestBody @Validated RiskGroupTypeGroupDeleteEntity entity) throws Exception {
        // Delete takes its own delete entity rather than SingleLongEntity, so the rules for what
        // it must contain sit on that entity.
        return service.delete(entity);
    }

    @PostMapping(value = "/search/list")
    public ResultWithPagerDto<RiskGroupTypeGroupDto> pageList(@RequestBody @Validated RiskGroupTypeGroupSearchPageEntity entity) throws Exception {
        // The search entity is validated too, unlike the unvalidated list entities in some other
        // controllers.
        return service.pageList(entity);
    }

    @PostMapping(value = "/search/single")
    public BaseResultDto<RiskGroupTypeGroupDto> single(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // The whole SingleLongEntity is passed on, not just its id.
        return service.single(entity);
    }

}
