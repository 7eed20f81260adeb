package com.crm.manager.service.activity;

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
 * 视频
 */
@FeignClient(name = "ACTIVITY-SERVICE", configuration = {FeignMultipartSupportConfig.class}, path = "/web/video/manager")
public interface WebVideoFeignService {

    /**
     * 添加视频
     *
     * @param entity entity
     * @return 受影响的行数
     * @throws Exception Exception
     */
    @PostMapping("/add")
    BaseResultDto add(WebVideoAddEntity entity) throws Exception;

    /**
     * 删除视频
     *
     * @param entity entity
     * @return 受影响的行数
     * @throws Exception Exception
     */
    @PostMapping("/delete")
    BaseResultDto delete(WebVideoDeleteEntity entity) throws Exception;

    /**
     * 编辑视频
     *
     * @param entity entity
     * @return 受影响的行数
     * @throws Exception Exception
     */
    @PostMapping("/update")
    BaseResultDto update(WebVideoUpdateEntity entity) throws Exception;

    /**
     * 查询视频分页列表
     *
     * @param entity entity
     * @return ResultWithPagerDto
     * @throws Exception Exception
     */
    @PostMapping("/search/list")
    ResultWithPagerDto<WebVideoSearchDto> pageSearchList(WebVideoSearchListEntity entity) throws Exception;

    /**
     * 查询视频单体数据
     *
     * @param entity entity
     * @return BaseResultDto
     * @throws Exception Exception
     */
    @PostMapping("/search/single")
    BaseResultDto<WebVideoSearchDto> single(SingleLongEntity entity) throws Exception;

    /**
     * 图片上传接口
     *
     * @param multipartFile 图片
     * @return 图片地址
     * @throws Exception 抛错信息
     */
    @PostMapping(value = "/upload", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    BaseResultDto upload(MultipartFile multipartFile) throws Exception;

    /**
     * 视频上传接口
     *
     * @param multipartFile 视频
     * @return 视频地址
     * @throws Exception 抛错信息
     */
    @PostMapping(value = "/upload/video", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    BaseResultDto uploadVideo(MultipartFile multipartFile) throws Exception;

}
