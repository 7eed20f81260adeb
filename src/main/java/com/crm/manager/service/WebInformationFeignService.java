/*
 * Feign client for the information-management endpoints that ACTIVITY-SERVICE exposes under
 * /web/information/manager. It covers creating, changing, removing, searching and file upload.
 * Every method is a POST. Spring Cloud OpenFeign builds the proxy, encodes the one entity argument
 * as the JSON request body, and decodes the reply into the declared result type, such as a paged
 * list or a single record wrapped in BaseResultDto. The upload method is the exception: it
 * declares multipart/form-data, so it depends on the encoder that FeignMultipartSupportConfig
 * supplies to send the MultipartFile as a form part rather than as JSON.
 */
package com.crm.manager.service;

import com.crm.manager.configuration.FeignMultipartSupportConfig;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.web.information.WebInformationSearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.web.information.WebInformationAddEntity;
import com.crm.rely.backend.core.entity.web.information.WebInformationDeleteEntity;
import com.crm.rely.backend.core.entity.web.information.WebInformationSearchListEntity;
import com.crm.rely.backend.core.entity.web.information.WebInformationUpdateEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.multipart.MultipartFile;

/**
 * The configuration attribute scopes FeignMultipartSupportConfig to this client alone. Without it,
 * upload would go through the default encoder, which is not set up for MultipartFile. The path
 * prefix is joined to each mapping; for example, /search/list becomes
 * /web/information/manager/search/list.
 */
@FeignClient(name = "ACTIVITY-SERVICE",
        configuration = FeignMultipartSupportConfig.class,
        path = "/web/information/manager")
public interface WebInformationFeignService {

    /**
     * 添加资讯
     *
     * @param entity 请求参数
     * @return 作用结果
     */
    @PostMapping("/add")
    BaseResultDto add(WebInformationAddEntity entity) throws Exception;

    /**
     * 删除资讯
     *
     * @param entity 请求参数
     * @return 更改结果
     */
    @PostMapping("/delete")
    BaseResultDto delete(WebInformationDeleteEntity entity) throws Exception;

    /**
     * 更新资讯
     *
     * @param entity 更新参数
     * @return 更新结果
     */
    @PostMapping("/update")
    BaseResultDto update(WebInformationUpdateEntity entity) throws Exception;

    /**
     * 搜索条件 搜索所有数据
     *
     * @param entity 参数
     * @return 数据
     */
    @PostMapping("/search/list")
    ResultWithPagerDto<WebInformationSearchDto> pageSearchList(WebInformationSearchListEntity entity) throws Exception;

    /**
     * 搜索条件 搜索单个数据
     *
     * @param entity 参数
     * @return 数据
     */
    @PostMapping("/search/single")
    BaseResultDto<WebInformationSearchDto> single(SingleLongEntity entity) throws Exception;

    /**
     * 上传文件
     *
     * @param file 文件
     * @return 上传结果
     */
    @PostMapping(value = "/upload", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    BaseResultDto upload(MultipartFile file) throws Exception;
}
