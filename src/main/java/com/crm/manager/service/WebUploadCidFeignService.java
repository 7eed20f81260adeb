package com.crm.manager.service;

import com.crm.manager.configuration.FeignMultipartSupportConfig;
import com.crm.rely.backend.core.constant.FeignClientAnnotation;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.web.upload.WebUploadCidDto;
import com.crm.rely.backend.core.dto.web.upload.detail.WebUploadCidDetailDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.web.upload.WebUploadCidAddEntity;
import com.crm.rely.backend.core.entity.web.upload.WebUploadCidDeleteEntity;
import com.crm.rely.backend.core.entity.web.upload.WebUploadCidSearchPageEntity;
import com.crm.rely.backend.core.entity.web.upload.detail.WebUploadCidDetailDeleteEntity;
import com.crm.rely.backend.core.entity.web.upload.detail.WebUploadCidDetailSearchPageEntity;
import com.crm.rely.backend.core.entity.web.upload.detail.WebUploadCidDetailUpdateEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * WebUploadCidFeignService
 *
 */
@FeignClient(name = "ACTIVITY-SERVICE", path = "/web/upload/cid/manager",
        configuration = FeignMultipartSupportConfig.class)
public interface WebUploadCidFeignService {

    /**
     * 添加上传cid组
     *
     * @param entity 请求参数
     * @return 上传cid组 id
     * @throws Exception 异常
     */
    @PostMapping("/add")
    BaseResultDto add(WebUploadCidAddEntity entity) throws Exception;

    /**
     * 分页查询上传cid组列表
     *
     * @param entity 请求参数
     * @return 上传cid组列表
     * @throws Exception 异常
     */
    @PostMapping("/search/list")
    ResultWithPagerDto<WebUploadCidDto> pageList(WebUploadCidSearchPageEntity entity) throws Exception;

    /**
     * 根据上传cid组id，获取上传cid组详情
     *
     * @param entity 请求参数
     * @return 上传cid组详情
     * @throws Exception 异常
     */
    @PostMapping("/search/single")
    BaseResultDto<WebUploadCidDto> single(SingleLongEntity entity) throws Exception;

    /**
     * 根据上传cid组id，分页查询上传cid组详情列表
     *
     * @param entity 请求参数
     * @return 上传cid组详情列表
     * @throws Exception 异常
     */
    @PostMapping("/search/list/detail")
    ResultWithPagerDto<WebUploadCidDetailDto> pageListDetail(WebUploadCidDetailSearchPageEntity entity) throws Exception;

    /**
     * 根据上传cid详情id，获取上传cid组详情信息
     *
     * @param entity 根据上传cid详情id，获取上传cid组详情信息
     * @return 上传cid组详情信息
     * @throws Exception 异常
     */
    @PostMapping("/search/single/detail")
    BaseResultDto<WebUploadCidDetailDto> singleDetail(SingleLongEntity entity) throws Exception;

    /**
     * 上传cid组详情更新
     *
     * @param entity 请求参数
     * @return 操作结果
     * @throws Exception 异常
     */
    @PostMapping("/update/detail")
    BaseResultDto updateDetail(WebUploadCidDetailUpdateEntity entity) throws Exception;

    /**
     * 删除上传cid组数据
     *
     * @param entity 请求参数
     * @return 操作结果
     * @throws Exception 异常
     */
    @PostMapping("/delete")
    @FeignClientAnnotation
    BaseResultDto delete(WebUploadCidDeleteEntity entity) throws Exception;

    /**
     * 删除上传cid组详情数据
     *
     * @param entity 请求参数
     * @return 操作结果
     * @throws Exception 异常
     */
    @PostMapping("/delete/detail")
    BaseResultDto deleteDetail(WebUploadCidDetailDeleteEntity entity) throws Exception;

}
