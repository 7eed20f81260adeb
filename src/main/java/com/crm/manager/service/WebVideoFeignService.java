/*
 * Feign client for video management on ACTIVITY-SERVICE under /web/video/manager. It declares POST
 * calls to create, change and remove entries, a paged search, a lookup of one entry by long id,
 * and two file uploads. Ordinary methods pass one entity that OpenFeign encodes as the request
 * body, and they receive a BaseResultDto or ResultWithPagerDto back. The two upload methods differ
 * only in endpoint, /upload versus /upload/video. Both declare multipart/form-data and need the
 * encoder registered through FeignMultipartSupportConfig.
 */
package com.crm.manager.service;

import com.crm.manager.configuration.FeignMultipartSupportConfig;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.web.video.WebVideoSearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.web.video.WebVideoAddEntity;
import com.crm.rely.backend.core.entity.web.video.WebVideoDeleteEntity;
import com.crm.rely.backend.core.entity.web.video.WebVideoSearchListEntity;
import com.crm.rely.backend.core.entity.web.video.WebVideoUpdateEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.multipart.MultipartFile;

/**
 * The multipart configuration is attached at client level, so it covers both upload methods. The
 * path is joined to each mapping; for example, /upload/video resolves to
 * /web/video/manager/upload/video on the named service.
 */
@FeignClient(name = "ACTIVITY-SERVICE",
        configuration = FeignMultipartSupportConfig.class,
        path = "/web/video/manager")
public interface WebVideoFeignService {

    /**
     * 添加视频
     *
     * @param entity 请求参数
     * @return 作用结果
     */
    @PostMapping("/add")
    BaseResultDto add(WebVideoAddEntity entity) throws Exception;

    /**
     * 删除视频
     *
     * @param entity 请求参数
     * @return 更改结果
     */
    @PostMapping("/delete")
    BaseResultDto delete(WebVideoDeleteEntity entity) throws Exception;

    /**
     * 更新视频
     *
     * @param entity 更新参数
     * @return 更新结果
     */
    @PostMapping("/update")
    BaseResultDto update(WebVideoUpdateEntity entity) throws Exception;

    /**
     * 搜索条件 搜索所有数据
     *
     * @param entity 参数
     * @return 数据
     */
    @PostMapping("/search/list")
    ResultWithPagerDto<WebVideoSearchDto> pageSearchList(WebVideoSearchListEntity entity) throws Exception;

    /**
     * 搜索条件 搜索单个数据
     *
     * @param entity 参数
     * @return 数据
     */
    @PostMapping("/search/single")
    BaseResultDto<WebVideoSearchDto> single(SingleLongEntity entity) throws Exception;

    /**
     * 上传文件
     *
     * @param file 文件
     * @return 上传结果
     */
    @PostMapping(value = "/upload", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    BaseResultDto upload(MultipartFile file) throws Exception;

    /**
     * 上传视频
     *
     * @param file 文件
     * @return 上传结果
     */
    @PostMapping(value = "/upload/video", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    BaseResultDto uploadVideo(MultipartFile file) throws Exception;
}
