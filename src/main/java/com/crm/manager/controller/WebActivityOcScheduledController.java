/*
 * Exposes five POST endpoints under /web/oc/scheduled. Each one binds the JSON request body, runs
 * Bean Validation on it through @Validated, and passes it unchanged to one injected service, whose
 * result becomes the response. The controller holds no state of its own, so the endpoints can be
 * called independently and in any order.
 */
package com.crm.manager.controller;

import com.crm.manager.service.activity.WebActivityOcScheduledFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.web.activity.oc.WebActivityOcScheduledDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.web.activity.oc.WebActivityOcScheduledAddEntity;
import com.crm.rely.backend.core.entity.web.activity.oc.WebActivityOcScheduledDeleteEntity;
import com.crm.rely.backend.core.entity.web.activity.oc.WebActivityOcScheduledSearchEntity;
import com.crm.rely.backend.core.entity.web.activity.oc.WebActivityOcScheduledUpdateEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/web/oc/scheduled")
public class WebActivityOcScheduledController{

    /**
     * This is the only collaborator, and every endpoint forwards to it, so paging, lookup and
     * persistence rules live behind this service rather than here.
     */
    @Autowired
    private WebActivityOcScheduledFeignService service;

    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated WebActivityOcScheduledAddEntity entity) throws Exception{
        return service.add(entity);
    }

    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated WebActivityOcScheduledUpdateEntity entity) throws Exception{
        return service.update(entity);
    }

    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated WebActivityOcScheduledDeleteEntity entity) throws Exception{
        return service.delete(entity);
    }

    /**
     * Returns the service's paged result typed to WebActivityOcScheduledDto, while add, update and
     * delete return an untyped BaseResultDto.
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<WebActivityOcScheduledDto> pageList(@RequestBody @Validated WebActivityOcScheduledSearchEntity entity) throws Exception{
        return service.searchPageList(entity);
    }

    /**
     * Takes the shared SingleLongEntity body instead of a type specific to this resource, and
     * returns the service's typed single result.
     */
    @PostMapping("/search/single")
    public BaseResultDto<WebActivityOcScheduledDto> single(@RequestBody @Validated SingleLongEntity entity) throws Exception{
        return service.searchSingle(entity);
    }
}
