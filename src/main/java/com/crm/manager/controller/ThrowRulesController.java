/*
 * Exposes create, read, update and delete endpoints for throw rules under /throw/rules. Each
 * endpoint is a POST with a JSON body, hands its entity or id to ThrowRulesService and wraps the
 * outcome in BaseResultDto.success. The add and update endpoints normalise the symbols field
 * before delegating.
 */
package com.crm.manager.controller;

import com.crm.manager.service.ThrowRulesService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.model.dto.thr.ThrowRulesDto;
import com.crm.rely.backend.model.entity.thr.ThrowRulesAddEntity;
import com.crm.rely.backend.model.entity.thr.ThrowRulesSearchListEntity;
import com.crm.rely.backend.model.entity.thr.ThrowRulesUpdateEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/throw/rules")
public class ThrowRulesController {
    @Autowired
    private ThrowRulesService throwRulesService;

    @PostMapping("/add")
    public BaseResultDto<Object> add(@RequestBody ThrowRulesAddEntity entity) throws ServiceException {
        // StringUtils.isEmpty is true for both null and an empty string, so a missing symbols
        // value is stored as an empty string rather than null.
        if (StringUtils.isEmpty(entity.getSymbols())){
            entity.setSymbols("");
        }
        throwRulesService.add(entity);
        return BaseResultDto.success();
    }

    @PostMapping("/update")
    public BaseResultDto<Object> update(@RequestBody ThrowRulesUpdateEntity entity) throws ServiceException {
        // Uses the same normalisation as add, so an update without symbols sets the field to an
        // empty string instead of null.
        if (StringUtils.isEmpty(entity.getSymbols())){
            entity.setSymbols("");
        }
        throwRulesService.updateById(entity);
        return BaseResultDto.success();
    }

    @PostMapping("/search/list")
    public BaseResultDto<List<ThrowRulesDto>> searchList(@RequestBody ThrowRulesSearchListEntity entity) throws ServiceException {
        return BaseResultDto.success(throwRulesService.searchList(entity));
    }

    @PostMapping("/search/single")
    public BaseResultDto<ThrowRulesDto> searchSingle(@RequestBody SingleLongEntity entity) throws ServiceException {
        // Only the id from the single-value body is used, and whatever the service returns is
        // wrapped as is.
        return BaseResultDto.success(throwRulesService.searchById(entity.getId()));
    }

    @PostMapping("/deleteById")
    public BaseResultDto<Boolean> deleteById(@RequestBody SingleLongEntity entity) throws ServiceException {
        throwRulesService.deleteById(entity.getId());
        // Reports true whenever the service call returns without throwing.
        return BaseResultDto.success(true);
    }

}
