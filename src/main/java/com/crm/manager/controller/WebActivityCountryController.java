/*
 * Manages the countries attached to website activities under /web/activity/country. Every endpoint
 * passes its bean-validated body to the injected WebActivityCountryFeignService and returns that
 * service's result object unchanged. As a result, success or error status and messages are decided
 * entirely by the service rather than here.
 */
package com.crm.manager.controller;

import com.crm.login.rely.backend.controller.BaseLoginController;
import com.crm.manager.service.activity.WebActivityCountryFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.web.activity.country.WebActivityCountryListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.web.activity.country.WebActivityCountryAddEntity;
import com.crm.rely.backend.core.entity.web.activity.country.WebActivityCountryDeleteEntity;
import com.crm.rely.backend.core.entity.web.activity.country.WebActivityCountrySearchEntity;
import com.crm.rely.backend.core.entity.web.activity.country.WebActivityCountryUpdateEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 网站活动国家管理控制层
 */
@RestController
@RequestMapping("/web/activity/country")
public class WebActivityCountryController extends BaseLoginController {

    @Autowired
    private WebActivityCountryFeignService webActivityCountryService;

    /**
     * 新增网站活动国家
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated WebActivityCountryAddEntity entity) throws Exception {
        // No local checks run; whatever result the service builds, including an error status, is
        // returned as is.
        return webActivityCountryService.add(entity);
    }

    /**
     * 网站活动国家删除
     *
     * @param entity
     * @return
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated WebActivityCountryDeleteEntity entity) throws Exception {
        // Deletion takes its own validated entity type, distinct from the single-record id wrapper
        // used by /search/single.
        return webActivityCountryService.delete(entity);
    }

    /**
     * 网站活动国家编辑
     *
     * @param entity
     * @return
     */
    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated WebActivityCountryUpdateEntity entity) throws Exception {
        return webActivityCountryService.update(entity);
    }

    /**
     * 网站活动国家列表
     *
     * @param entity
     * @return
     */
    @PostMapping("/search/list")
    public BaseResultDto list(@RequestBody @Validated WebActivityCountrySearchEntity entity) throws Exception {
        // The paged result is returned through the BaseResultDto return type, which compiles only
        // because ResultWithPagerDto is assignable to it.
        ResultWithPagerDto<WebActivityCountryListDto> result = webActivityCountryService.list(entity);
        return result;
    }

    /**
     * 查询单个活动国家表信息
     *
     * @param entity
     * @return
     */
    @PostMapping("/search/single")
    public BaseResultDto single(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // The validated id wrapper selects one country record, and the service's result is
        // returned without rewrapping.
        return webActivityCountryService.single(entity);
    }

}
