/*
 * Spring Cloud OpenFeign client for the service registered as EMAIL-SERVICE. Each method becomes
 * an HTTP POST under /email/manager, with its single unannotated argument sent as the request body
 * and the reply mapped into a result DTO. It covers a test send, a manual resend and a paged
 * search of past send records.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.email.record.SysEmailRecordSearchDto;
import com.crm.rely.backend.core.entity.system.email.SupplementSendEmailEntity;
import com.crm.rely.backend.core.entity.system.email.SysEmailTestSendEntity;
import com.crm.rely.backend.core.entity.system.email.record.SysEmailRecordSearchEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * The name is resolved through service discovery, and path is prefixed to every mapping below. For
 * example, sendEmailTest posts to /email/manager/test/send.
 */
@FeignClient(name = "EMAIL-SERVICE", path = "/email/manager")
public interface EmailSendFeignService {

    /**
     * 发送测试
     *
     * @param entity
     */
    @PostMapping("/test/send")
    BaseResultDto sendEmailTest(SysEmailTestSendEntity entity) throws Exception;

    /**
     * 补发
     *
     * @param entity
     */
    @PostMapping("/supplement/send")
    BaseResultDto managerSupplementSendEmail(SupplementSendEmailEntity entity) throws Exception;

    /**
     * 分页查询历史邮件发送记录
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/list")
    ResultWithPagerDto<SysEmailRecordSearchDto> searchList(SysEmailRecordSearchEntity entity) throws Exception;
}
