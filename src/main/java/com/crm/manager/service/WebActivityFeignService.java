package com.crm.manager.service;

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
 * 活动 feign接口
 */
@FeignClient(name = "ACTIVITY-SERVICE",
        configuration = FeignMultipartSupportConfig.class,
        path = "/web/activity/manager")
public interface WebActivityFeignService {


    /**
     * 添加活动
     *
     * @param entity 请求参数
     * @return 作用结果
     */
    @PostMapping("/add")
    BaseResultDto add(WebActivityAddEntity entity) throws Exception;

    /**
     * 删除活动
     *
     * @param entity 请求参数
     * @return 更改结果
     */
    @PostMapping("/delete")
    BaseResultDto delete(WebActivityDeleteEntity entity) throws Exception;

    /**
     * 更新活动
     *
     * @param entity 更新参数
     * @return 更新结果
     */
    @PostMapping("/update")
    BaseResultDto update(WebActivityUpdateEntity entity) throws Exception;

    /**
     * 搜索条件 搜索所有数据
     *
     * @param entity 参数
     * @return 数据
     */
    @PostMapping("/search/list")
    ResultWithPagerDto<WebActivitySearchDto> list(WebActivitySearchListEntity entity) throws Exception;

    /**
     * 搜索条件 搜索单个数据
     *
     * @param entity 参数
     * @return 数据
     */
    @PostMapping("/search/single")
    BaseResultDto<WebActivitySearchDto> single(SingleLongEntity entity) throws Exception;

    /**
     * 上传文件
     *
     * @param file 文件
     * @return 上传结果
     */
    @PostMapping(value = "/upload", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    BaseResultDto upload(MultipartFile file) throws Exception;

    /**
     * 获取下拉选项
     *
     * @param activityDropdownEntity 搜索条件
     * @return 下拉选项条件
     */
    @PostMapping("/dropdown")
    BaseResultDto<List<WebActivityDropdownDto>> dropdown(WebActivityDropdownEntity activityDropdownEntity) throws Exception;
}
