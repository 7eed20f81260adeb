/*
 * Feign client for popup management on ACTIVITY-SERVICE under /web/popup/manager. It offers
 * create, update and delete calls, a paged search, a lookup of one popup by long id, and a file
 * upload. Callers invoke it like a local interface, and OpenFeign turns each call into a POST. The
 * single entity argument becomes the request body, and the response is mapped onto BaseResultDto
 * or ResultWithPagerDto. Only upload sends multipart/form-data, which is why this client is bound
 * to FeignMultipartSupportConfig.
 */
package com.crm.manager.service;

import com.crm.manager.configuration.FeignMultipartSupportConfig;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.web.popup.WebPopupSearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.web.popup.WebPopupAddEntity;
import com.crm.rely.backend.core.entity.web.popup.WebPopupDeleteEntity;
import com.crm.rely.backend.core.entity.web.popup.WebPopupSearchListEntity;
import com.crm.rely.backend.core.entity.web.popup.WebPopupUpdateEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.multipart.MultipartFile;

/**
 * FeignMultipartSupportConfig applies only to this client and lets the MultipartFile in upload be
 * encoded as a form part. The name picks the target service, and the path is prefixed to every
 * mapping, so /delete resolves to /web/popup/manager/delete.
 */
@FeignClient(name = "ACTIVITY-SERVICE",
        configuration = FeignMultipartSupportConfig.class,
        path = "/web/popup/manager")
public interface WebPopupFeignService {

    /**
     * 添加弹框
     *
     * @param entity 请求参数
     * @return 作用结果
     */
    @PostMapping("/add")
    BaseResultDto add(WebPopupAddEntity entity) throws Exception;

    /**
     * 删除弹框
     *
     * @param entity 请求参数
     * @return 更改结果
     */
    @PostMapping("/delete")
    BaseResultDto delete(WebPopupDeleteEntity entity) throws Exception;

    /**
     * 更新弹框
     *
     * @param entity 更新参数
     * @return 更新结果
     */
    @PostMapping("/update")
    BaseResultDto update(WebPopupUpdateEntity entity) throws Exception;

    /**
     * 搜索条件 搜索所有数据
     *
     * @param entity 参数
     * @return 数据
     */
    @PostMapping("/search/list")
    ResultWithPagerDto<WebPopupSearchDto> pageSearchList(WebPopupSearchListEntity entity) throws Exception;

    /**
     * 搜索条件 搜索单个数据
     *
     * @param entity 参数
     * @return 数据
     */
    @PostMapping("/search/single")
    BaseResultDto<WebPopupSearchDto> single(SingleLongEntity entity) throws Exception;

    /**
     * 上传文件
     *
     * @param file 文件
     * @return 上传结果
     */
    @PostMapping(value = "/upload", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    BaseResultDto upload(MultipartFile file) throws Exception;

}
