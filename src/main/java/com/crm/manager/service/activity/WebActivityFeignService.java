package com.crm.manager.service.activity;

import com.crm.manager.configuration.FeignMultipartSupportConfig;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.web.activity.WebActivityDropdownDto;
import com.crm.rely.backend.core.dto.web.activity.WebActivitySearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.web.activity.WebActivityAddEntity;
import com.crm.rely.backend.core.entity.web.activity.WebActivityDeleteEntity;
import com.crm.rely.backend.core.entity.web.activity.WebActivityDropdownEntity;
import com.crm.rely.backend.core.entity.web.activity.WebActivitySearchListEntity;
import com.crm.rely.backend.core.entity.web.activity.WebActivityUpdateEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.multipart.MultipartFile;

/**
 * 活动
 */
@FeignClient(name = "ACTIVITY-SERVICE", configuration = {FeignMultipartSupportConfig.class}, path = "/web/activity/manager")
public interface WebActivityFeignService {

    /**
     * 添加活动
     *
     * @param entity entity
     * @return 受影响的行数
     * @throws Exception Exception
     */
    @PostMapping("/add")
    BaseResultDto add(WebActivityAddEntity entity) throws Exception;

    /**
     * 删除活动
     *
     * @param entity entity
     * @return 受影响的行数
     * @throws Exception Exception
     */
    @PostMapping("/delete")
    BaseResultDto delete(WebActivityDeleteEntity entity) throws Exception;

    /**
     * 编辑活动
     *
     * @param entity entity
     * @return 受影响的行数
     * @throws Exception Exception
     */
    @PostMapping("/update")
    BaseResultDto update(WebActivityUpdateEntity entity) throws Exception;

    /**
     * 查询活动分页列表
     *
     * @param entity entity
     * @return ResultWithPagerDto
     * @throws Exception Exception
     */
    @PostMapping("/search/list")
    ResultWithPagerDto<WebActivitySearchDto> list(WebActivitySearchListEntity entity) throws Exception;

    /**
     * 查询活动单体数据
     *
     * @param entity entity
     * @return BaseResultDto
     * @throws Exception Exception
     */
    @PostMapping("/search/single")
    BaseResultDto<WebActivitySearchDto> single(SingleLongEntity entity) throws Exception;

    /**
     * 图片上传
     *
     * @param multipartFile multipartFile
     * @return BaseResultDto
     * @throws Exception Exception
     */
    @PostMapping(value = "/upload", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    BaseResultDto upload(MultipartFile multipartFile) throws Exception;

    /**
     * 活动下拉列表
     *
     * @param entity entity
     * @return List<WebActivityDropdownDto>
     * @throws Exception Exception
     */
    @PostMapping("/dropdown")
    BaseResultDto<List<WebActivityDropdownDto>> dropdown(WebActivityDropdownEntity entity) throws Exception;
}
