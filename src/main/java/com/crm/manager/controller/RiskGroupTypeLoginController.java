/*
 * Serves create, update, delete and search for group-type login entries under
 * /risk/group/type/login: add, update, delete, paged search and single lookup. Each handler passes
 * its @Validated body straight to the one injected service and returns that result unchanged. Any
 * business rules therefore live behind the service, not in this class.
 */
package com.crm.manager.controller;

import com.crm.manager.service.RiskGroupTypeLoginFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.group.type.RiskGroupTypeLoginDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.risk.group.type.RiskGroupTypeLoginAddEntity;
import com.crm.rely.backend.core.entity.risk.group.type.RiskGroupTypeLoginDeleteEntity;
import com.crm.rely.backend.core.entity.risk.group.type.RiskGroupTypeLoginSearchPageEntity;
import com.crm.rely.backend.core.entity.risk.group.type.RiskGroupTypeLoginUpdateEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/risk/group/type/login")
public class RiskGroupTypeLoginController {

    /**
     * Named service rather than feignService as in the sibling controllers. It is still the only
     * dependency, and every handler calls it.
     */
    @Autowired
    private RiskGroupTypeLoginFeignService service;


    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated RiskGroupTypeLoginAddEntity entity) throws Exception {
        // If the body fails its declared constraints, Spring stops the request before this
        // delegation runs.
        return service.add(entity);
    }

    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated RiskGroupTypeLoginUpdateEntity entity) throws Exception {
        return service.update(entity);
    }

    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated RiskGroupTypeLoginDeleteEntity entity) throws Exception {
        return service.delete(entity);
    }

    @PostMapping("/search/list")
    public ResultWithPagerDto<RiskGroupTypeLoginDto> pageList(@RequestBody @Validated RiskGroupTypeLoginSearchPageEntity entity) throws Exception {
        // Search takes a RiskGroupTypeLoginSearchPageEntity and returns a pager-wrapped result.
        return service.pageList(entity);
    }

    @PostMapping("/search/single")
    public BaseResultDto<RiskGroupTypeLoginDto> single(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // Single lookup by a SingleLongEntity body, the same lookup shape as in the other risk
        // controllers.
        return service.single(entity);
    }

}
