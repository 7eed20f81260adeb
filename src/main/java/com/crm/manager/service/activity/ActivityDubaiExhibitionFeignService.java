/*
 * Declares an OpenFeign client for the Dubai exhibition endpoints of the activity service. It
 * covers a paged search, a list of country configurations, and a lookup that turns a search entity
 * into a single string result.
 */
package com.crm.manager.service.activity;

import com.crm.rely.backend.core.dto.activity.ActivityDubaiExhibitionCountryConfigDto;
import com.crm.rely.backend.core.dto.activity.ActivityDubaiExhibitionDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.entity.activity.ActivityDubaiExhibitionListSearchEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * Methods become POSTs under /activity/dubai/exhibition on the service registered as
 * ACTIVITY-SERVICE. countryConfig has no parameter, so it posts without a body. The other two send
 * their search entity as the body, because Feign treats a lone unannotated argument that way.
 * Every method declares ServiceException, so callers must catch or declare it.
 */
@FeignClient(name = "ACTIVITY-SERVICE", path = "/activity/dubai/exhibition")
public interface ActivityDubaiExhibitionFeignService
{
    /**
     * param  : ActivityDubaiExhibitionListSearchEntity
     * return : BaseResultWithPagerDto<List<ActivityDubaiExhibitionDto>>
     */
    @PostMapping(value = "/search/list")
    BaseResultWithPagerDto<List<ActivityDubaiExhibitionDto>> searchList(ActivityDubaiExhibitionListSearchEntity searchEntity) throws ServiceException;

    /**
     * param  : None
     * return : BaseResultDto<List<ActivityDubaiExhibitionCountryConfigDto>>
     */
    @PostMapping(value = "/countries")
    BaseResultDto<List<ActivityDubaiExhibitionCountryConfigDto>> countryConfig() throws ServiceException;

    /**
     * param  : ActivityDubaiExhibitionListSearchEntity
     * return : BaseResultDto<String>
     */
    @PostMapping(value = "/countryQrCodeDomain")
    BaseResultDto<String> countryQrCodeDomain(ActivityDubaiExhibitionListSearchEntity searchEntity) throws ServiceException;
}
