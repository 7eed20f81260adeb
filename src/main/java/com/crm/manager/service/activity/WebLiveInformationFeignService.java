/*
 * Declares a Feign client for live information records on the activity service: add, update,
 * delete, paged search and single lookup typed with WebLiveInformationDto, plus a file upload. The
 * record calls pass one unannotated entity, which Feign sends as the request body, while upload
 * sends a MultipartFile.
 */
package com.crm.manager.service.activity;

import com.crm.manager.configuration.FeignMultipartSupportConfig;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.web.live.WebLiveInformationDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.web.live.WebLiveInformationAddEntity;
import com.crm.rely.backend.core.entity.web.live.WebLiveInformationDeleteEntity;
import com.crm.rely.backend.core.entity.web.live.WebLiveInformationSearchListEntity;
import com.crm.rely.backend.core.entity.web.live.WebLiveInformationUpdateEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.multipart.MultipartFile;

/**
 * FeignMultipartSupportConfig is attached as this client's configuration. Every mapping below is
 * prefixed with /web/live/manager, so single posts to /web/live/manager/search/single.
 */
@FeignClient(name = "ACTIVITY-SERVICE",configuration = FeignMultipartSupportConfig.class, path = "/web/live/manager")
public interface WebLiveInformationFeignService {


    /**
     * 新增
     */
    @PostMapping(value = "/add")
    BaseResultDto add(WebLiveInformationAddEntity entity) throws Exception;


    /**
     * 修改
     */
    @PostMapping(value = "/update")
    BaseResultDto update(WebLiveInformationUpdateEntity entity) throws Exception;


    /**
     * 删除
     */
    @PostMapping(value = "/delete")
    BaseResultDto delete(WebLiveInformationDeleteEntity entity) throws Exception;

    /**
     * 分页查询列表
     */
    @PostMapping(value = "/search/list")
    ResultWithPagerDto<WebLiveInformationDto> pageSearchList(WebLiveInformationSearchListEntity entity) throws Exception;


    /**
     * 查询详情
     */
    @PostMapping(value = "/search/single")
    BaseResultDto<WebLiveInformationDto> single(SingleLongEntity entity) throws Exception;


    /**
     * Posts the file as multipart/form-data to /web/live/manager/upload rather than as a JSON
     * body, and gets the outcome back as an untyped BaseResultDto.
     */
    @PostMapping(value = "/upload", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    BaseResultDto upload(MultipartFile file) throws Exception;

}
