package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.web.notice.WebNoticeDto;
import com.crm.rely.backend.core.dto.web.notice.record.WebNoticeRecordDto;
import com.crm.rely.backend.core.dto.web.upload.WebUploadCidDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.email.SysEmailSendEntity;
import com.crm.rely.backend.core.entity.web.notice.WebNoticeAddEntity;
import com.crm.rely.backend.core.entity.web.notice.WebNoticeSearchPageEntity;
import com.crm.rely.backend.core.entity.web.notice.record.WebNoticeRecordSearchPageEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 通知管理 feign
 */
@FeignClient(name = "ACTIVITY-SERVICE", path = "/web/notice/manager")
public interface WebNoticeFeignService {

    /**
     * 添加通知
     *
     * @param addEntity 请求参数
     * @return 操作结果
     * @throws Exception 异常
     */
    @PostMapping("/add")
    BaseResultDto add(@Validated @RequestBody WebNoticeAddEntity addEntity) throws Exception;

    /**
     * 获取上传图片 cid列表
     *
     * @return 上传图片 cid列表
     * @throws Exception 异常
     */
    @PostMapping("/add/upload/cid")
    BaseResultDto<List<WebUploadCidDto>> getUploadCidList() throws Exception;


    /**
     * 通知列表
     *
     * @param searchPageEntity 请求参数
     * @return 通知列表
     * @throws Exception 异常
     */
    @PostMapping("/search/list")
    ResultWithPagerDto<WebNoticeDto> pageList(WebNoticeSearchPageEntity searchPageEntity) throws Exception;

    /**
     * 获取单个通知
     * @param entity 请求参数
     * @return 查询结果
     * @throws Exception 异常
     */
    @PostMapping("/search/single")
    BaseResultDto<WebNoticeDto> single(SingleLongEntity entity) throws Exception;

    /**
     * 通知发送记录列表
     *
     * @param recordSearchPageEntity 请求参数
     * @return 通知发送记录列表
     * @throws Exception 异常
     */
    @PostMapping("/search/list/record")
    ResultWithPagerDto<WebNoticeRecordDto> pageListRecord(WebNoticeRecordSearchPageEntity recordSearchPageEntity) throws Exception;

    /**
     * 发送 通知信息
     *
     * @param entity 请求参数
     * @param cId    通知id
     * @return 发送记录
     * @throws Exception 异常
     */
    @PostMapping("/add/Record/{cId}")
    BaseResultDto addRecord(SysEmailSendEntity entity, @PathVariable("cId") Long cId) throws Exception;
}
