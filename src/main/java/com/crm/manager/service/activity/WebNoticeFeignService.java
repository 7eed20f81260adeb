package com.crm.manager.service.activity;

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
 * 邮件通知记录
 */
@FeignClient(name = "ACTIVITY-SERVICE", path = "/web/notice/manager")
public interface WebNoticeFeignService {

    /**
     * 添加通知
     *
     * @param entity entity
     * @return 结果
     * @throws Exception Exception
     */
    @PostMapping("/add")
    BaseResultDto add(@RequestBody @Validated WebNoticeAddEntity entity) throws Exception;

    /**
     * 获取邮件通知上传Id列表
     *
     * @return 结果
     * @throws Exception Exception
     */
    @PostMapping("/add/upload/cid")
    BaseResultDto<List<WebUploadCidDto>> getUploadCidList() throws Exception;

    /**
     * 分页列表邮件通知记录
     *
     * @param entity entity
     * @return ResultWithPagerDto
     * @throws Exception Exception
     */
    @PostMapping("/search/list")
    ResultWithPagerDto<WebNoticeDto> pageList(WebNoticeSearchPageEntity entity) throws Exception;

    /**
     * 查看单体邮件通知
     *
     * @param entity entity
     * @return BaseResultDto
     * @throws Exception Exception
     */
    @PostMapping("/search/single")
    BaseResultDto<WebNoticeDto> single(SingleLongEntity entity) throws Exception;

    /**
     * 分页列表邮件通知记录详细
     *
     * @param entity entity
     * @return ResultWithPagerDto
     * @throws Exception Exception
     */
    @PostMapping("/search/list/record")
    ResultWithPagerDto<WebNoticeRecordDto> pageListRecord(WebNoticeRecordSearchPageEntity entity) throws Exception;

    /**
     * 邮件通知记录
     * @param sysEmailSendEntity 日志实体
     * @param cId cId
     * @return BaseResultDto
     * @throws Exception Exception
     */
    @PostMapping("/add/Record/{cId}")
    BaseResultDto addRecord(SysEmailSendEntity sysEmailSendEntity, @PathVariable("cId") Long cId) throws Exception;
}
