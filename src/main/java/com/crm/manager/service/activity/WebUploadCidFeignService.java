package com.crm.manager.service.activity;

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
 * 管理后台通知CidRPC接口
 */
@FeignClient(name = "ACTIVITY-SERVICE", path = "/web/upload/cid/manager", configuration = {FeignMultipartSupportConfig.class})
public interface WebUploadCidFeignService {

    /**
     * 添加通知Cid
     *
     * @param entity 要添加的记录的相关信息实体类
     * @return 一个BaseResultDto，包含添加操作的结果信息
     * @throws Exception 如果在添加操作过程中发生异常，将抛出Exception异常
     */
    @PostMapping("/add")
    BaseResultDto add(WebUploadCidAddEntity entity) throws Exception;

    /**
     * 根据条件从通知id列表中分页查找通知Cid
     *
     * @param webUploadCidSearchPageEntity 查找条件的相关信息实体类
     * @return 一个ResultWithPagerDto，包含找到的记录的分页信息
     * @throws Exception 如果在查找操作过程中发生异常，将抛出Exception异常
     */
    @PostMapping("/search/list")
    ResultWithPagerDto<WebUploadCidDto> pageList(WebUploadCidSearchPageEntity webUploadCidSearchPageEntity) throws Exception;

    /**
     * 根据id查找单个记录
     *
     * @param entity 查找条件的相关信息实体类
     * @return 一个BaseResultDto，包含找到的记录的信息
     * @throws Exception 如果在查找操作过程中发生异常，将抛出Exception异常
     */
    @PostMapping("/search/single")
    BaseResultDto<WebUploadCidDto> single(SingleLongEntity entity) throws Exception;

    /**
     * 根据条件从cid通知详细列表中分页查找记录
     *
     * @param entity 查找条件的相关信息实体类
     * @return 一个ResultWithPagerDto，包含找到的记录的分页信息
     * @throws Exception 如果在查找操作过程中发生异常，将抛出Exception异常
     */
    @PostMapping("/search/list/detail")
    ResultWithPagerDto<WebUploadCidDetailDto> pageListDetail(WebUploadCidDetailSearchPageEntity entity) throws Exception;

    /**
     * 根据id查找单个记录
     *
     * @param entity 查找条件的相关信息实体类
     * @return 一个BaseResultDto，包含找到的记录的信息
     * @throws Exception 如果在查找操作过程中发生异常，将抛出Exception异常
     */
    @PostMapping("/search/single/detail")
    BaseResultDto<WebUploadCidDetailDto> singleDetail(SingleLongEntity entity) throws Exception;

    /**
     * 修改通知cid详细记录
     *
     * @param entity 要修改的记录的相关信息实体类
     * @return 一个BaseResultDto，包含修改操作的结果信息
     * @throws Exception 如果在修改操作过程中发生异常，将抛出Exception异常
     */
    @PostMapping("/update/detail")
    BaseResultDto updateDetail(WebUploadCidDetailUpdateEntity entity) throws Exception;

    /**
     * 根据ids删除多个相关通知信息。
     *
     * @param webUploadCidDeleteEntity 包含要删除的记录ids的实体类
     * @return 一个BaseResultDto，包含删除操作的结果信息
     * @throws Exception 如果在删除操作过程中发生异常，将抛出Exception异常
     */
    @PostMapping("/delete")
    @FeignClientAnnotation
    BaseResultDto delete(WebUploadCidDeleteEntity webUploadCidDeleteEntity) throws Exception;

    /**
     * 根据ids删除多个相关通知cid信息。
     *
     * @param entity 包含要删除的记录ids的实体类
     * @return 一个BaseResultDto，包含删除操作的结果信息
     * @throws Exception 如果在删除操作过程中发生异常，将抛出Exception异常
     */
    @PostMapping("/delete/detail")
    BaseResultDto deleteDetail(WebUploadCidDetailDeleteEntity entity) throws Exception;
}
