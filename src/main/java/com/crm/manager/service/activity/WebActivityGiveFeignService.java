/*
 * Declares an OpenFeign client for web give activities on the activity service, covering add,
 * delete, update, a paged list, a single read and a file upload. The list and single read both
 * return WebActivityGiveSearchDto. upload is the one method that sends a file instead of an
 * entity.
 */
package com.crm.manager.service.activity;

import com.crm.manager.configuration.FeignMultipartSupportConfig;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.web.activity.give.WebActivityGiveSearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.web.activity.give.WebActivityGiveAddEntity;
import com.crm.rely.backend.core.entity.web.activity.give.WebActivityGiveDeleteEntity;
import com.crm.rely.backend.core.entity.web.activity.give.WebActivityGiveSearchListEntity;
import com.crm.rely.backend.core.entity.web.activity.give.WebActivityGiveUpdateEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.multipart.MultipartFile;

/**
 * FeignMultipartSupportConfig is applied as this client's own configuration, and the encoding of
 * the MultipartFile in upload depends on the encoder it supplies. upload sets consumes to
 * multipart/form-data, which becomes the request Content-Type. The other methods send their lone
 * unannotated argument as the request body. For example, add posts to
 * /web/activity/give/manager/add on ACTIVITY-SERVICE. Every method declares Exception, so callers
 * must catch or rethrow it.
 */
@FeignClient(configuration = FeignMultipartSupportConfig.class, name = "ACTIVITY-SERVICE", path = "/web/activity/give/manager")
public interface WebActivityGiveFeignService
{
    /**
     * desc   : 添加
     * param  : WebActivityGiveAddEntity
     * return : BaseResultDto
     */
    @PostMapping(value = "/add")
    BaseResultDto add(WebActivityGiveAddEntity addEntity) throws Exception;

    /**
     * desc   : 删除
     * param  : WebActivityGiveDeleteEntity
     * return : BaseResultDto
     */
    @PostMapping(value = "/delete")
    BaseResultDto delete(WebActivityGiveDeleteEntity deleteEntity) throws Exception;

    /**
     * desc   : 修改
     * param  : WebActivityGiveUpdateEntity
     * return : BaseResultDto
     */
    @PostMapping(value = "/update")
    BaseResultDto update(WebActivityGiveUpdateEntity updateEntity) throws Exception;

    /**
     * desc : 列表查询
     * param  : WebActivityGiveSearchListEntity
     * return : ResultWithPagerDto<WebActivityGiveSearchDto>
     */
    @PostMapping(value = "/search/list")
    ResultWithPagerDto<WebActivityGiveSearchDto> list(WebActivityGiveSearchListEntity searchEntity) throws Exception;

    /**
     * desc   : 单条
     * param  : SingleLongEntity
     * return : BaseResultDto<WebActivityGiveSearchDto>
     */
    @PostMapping(value = "/search/single")
    BaseResultDto<WebActivityGiveSearchDto> single(SingleLongEntity idEntity) throws Exception;

    /**
     * desc   : 上传
     * param  : MultipartFile
     * return : BaseResultDto
     */
    @PostMapping(value = "/upload", consumes = "multipart/form-data")
    BaseResultDto upload(MultipartFile file) throws Exception;

}
