package com.crm.manager.service.activity;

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
 * 信息管理
 */
@FeignClient(name = "ACTIVITY-SERVICE", configuration = {FeignMultipartSupportConfig.class}, path = "/web/information/manager")
public interface WebInformationFeignService {

    /**
     * 添加信息管理
     *
     * @param entity entity
     * @return 受影响的行数
     * @throws Exception Exception
     */
    @PostMapping("/add")
    BaseResultDto add(WebInformationAddEntity entity) throws Exception;

    /**
     * 删除信息管理
     *
     * @param entity entity
     * @return 受影响的行数
     * @throws Exception Exception
     */
    @PostMapping("/delete")
    BaseResultDto delete(WebInformationDeleteEntity entity) throws Exception;

    /**
     * 编辑信息管理
     *
     * @param entity entity
     * @return 受影响的行数
     * @throws Exception Exception
     */
    @PostMapping("/update")
    BaseResultDto update(WebInformationUpdateEntity entity) throws Exception;

    /**
     * 查询信息管理分页列表
     *
     * @param entity entity
     * @return ResultWithPagerDto
     * @throws Exception Exception
     */
    @PostMapping("/search/list")
    ResultWithPagerDto<WebInformationSearchDto> pageSearchList(WebInformationSearchListEntity entity) throws Exception;

    /**
     * 查询信息管理单体数据
     *
     * @param entity entity
     * @return BaseResultDto
     * @throws Exception Exception
     */
    @PostMapping("/search/single")
    BaseResultDto<WebInformationSearchDto> single(SingleLongEntity entity) throws Exception;

    /**
     * 图片上传
     *
     * @param multipartFile multipartFile
     * @return BaseResultDto
     * @throws Exception Exception
     */
    @PostMapping(value = "/upload", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    BaseResultDto upload(MultipartFile multipartFile) throws Exception;

}
