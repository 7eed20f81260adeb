/*
 * Declares an OpenFeign client that manages web activity country records on the activity service,
 * covering add, delete, update, a paged list and a single read. The list rows and the single read
 * share WebActivityCountryListDto, so a change to that type affects both responses.
 */
package com.crm.manager.service.activity;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.web.activity.country.WebActivityCountryListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.web.activity.country.WebActivityCountryAddEntity;
import com.crm.rely.backend.core.entity.web.activity.country.WebActivityCountryDeleteEntity;
import com.crm.rely.backend.core.entity.web.activity.country.WebActivityCountrySearchEntity;
import com.crm.rely.backend.core.entity.web.activity.country.WebActivityCountryUpdateEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * Each method posts to this prefix plus its own mapping on ACTIVITY-SERVICE, so for example update
 * calls /web/activity/country/manager/update. No parameter is annotated, and Feign sends a lone
 * unannotated argument as the request body. Every method declares Exception, so callers must catch
 * or rethrow it.
 */
@FeignClient(name = "ACTIVITY-SERVICE", path = "/web/activity/country/manager")
public interface WebActivityCountryFeignService
{
    /**
     * desc : 添加
     * param : WebActivityCountryAddEntity
     * return : BaseResultDto
     */
    @PostMapping(value = "/add")
    BaseResultDto add(WebActivityCountryAddEntity addEntity) throws Exception;

    /**
     * desc : 删除
     * param : WebActivityCountryDeleteEntity
     * return : BaseResultDto
     */
    @PostMapping(value = "/delete")
    BaseResultDto delete(WebActivityCountryDeleteEntity deleteEntity) throws Exception;

    /**
     * desc : 修改
     * param : WebActivityCountryUpdateEntity
     * return : BaseResultDto
     */
    @PostMapping(value = "/update")
    BaseResultDto update(WebActivityCountryUpdateEntity updateEntity) throws Exception;

    /**
     * desc : 查询列表
     * param : WebActivityCountrySearchEntity
     * return : ResultWithPagerDto<WebActivityCountryListDto>
     */
    @PostMapping(value = "/search/list")
    ResultWithPagerDto<WebActivityCountryListDto> list(WebActivityCountrySearchEntity searchEntity) throws Exception;

    /**
     * desc : 查询单条
     * param : SingleLongEntity
     * return : BaseResultDto<WebActivityCountryListDto>
     */
    @PostMapping(value = "/search/single")
    BaseResultDto<WebActivityCountryListDto> single(SingleLongEntity idEntity) throws Exception;
}
