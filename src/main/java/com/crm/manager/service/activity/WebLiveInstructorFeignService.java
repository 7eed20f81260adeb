/*
 * Declares a Feign client for live instructor records on the activity service, at
 * /web/live/instructor/manager. Besides add, update, delete and single lookup, it offers two
 * searches that take the same WebLiveInstructorSearchListEntity. pageSearchList returns a
 * ResultWithPagerDto of WebLiveInstructorDto, and getAllList returns a plain List of that DTO
 * wrapped in BaseResultDto.
 */
package com.crm.manager.service.activity;

import com.crm.manager.configuration.FeignMultipartSupportConfig;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.web.live.WebLiveInstructorDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.web.live.WebLiveInstructorAddEntity;
import com.crm.rely.backend.core.entity.web.live.WebLiveInstructorDeleteEntity;
import com.crm.rely.backend.core.entity.web.live.WebLiveInstructorSearchListEntity;
import com.crm.rely.backend.core.entity.web.live.WebLiveInstructorUpdateEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * Uses the same ACTIVITY-SERVICE name and FeignMultipartSupportConfig configuration as the live
 * information client. Feign sends each unannotated entity argument as the POST body, so getAllList
 * posts to /web/live/instructor/manager/all/list.
 */
@FeignClient(name = "ACTIVITY-SERVICE", configuration = FeignMultipartSupportConfig.class, path = "/web/live/instructor/manager")
public interface WebLiveInstructorFeignService {

    /**
     * 新增
     */
    @PostMapping(value = "/add")
    BaseResultDto add(WebLiveInstructorAddEntity entity) throws Exception;


    /**
     * 修改
     */
    @PostMapping(value = "/update")
    BaseResultDto update(WebLiveInstructorUpdateEntity entity) throws Exception;


    /**
     * 删除
     */
    @PostMapping(value = "/delete")
    BaseResultDto delete(WebLiveInstructorDeleteEntity entity) throws Exception;


    /**
     * 分页查询列表
     */
    @PostMapping(value = "/search/list")
    ResultWithPagerDto<WebLiveInstructorDto> pageSearchList(WebLiveInstructorSearchListEntity entity) throws Exception;


    /**
     * 查询详情
     */
    @PostMapping(value = "/search/single")
    BaseResultDto<WebLiveInstructorDto> single(SingleLongEntity entity) throws Exception;


    /**
     * 查询全部
     */
    @PostMapping(value = "/all/list")
    BaseResultDto<List<WebLiveInstructorDto>> getAllList(WebLiveInstructorSearchListEntity entity) throws Exception;
}
