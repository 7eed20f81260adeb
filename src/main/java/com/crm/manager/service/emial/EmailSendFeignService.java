/*
 * Feign client for EMAIL-SERVICE under /email/manager that posts a test send, a resend and a paged
 * history query, each sending its argument as the JSON body and decoding the reply into the
 * declared type.
 */
package com.crm.manager.service.emial;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.email.record.SysEmailRecordSearchDto;
import com.crm.rely.backend.core.entity.system.email.SupplementSendEmailEntity;
import com.crm.rely.backend.core.entity.system.email.SysEmailTestSendEntity;
import com.crm.rely.backend.core.entity.system.email.record.SysEmailRecordSearchEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * 发送邮件服务类
 *
 */
@FeignClient(name = "EMAIL-SERVICE", path = "/email/manager")
public interface EmailSendFeignService {
    /**
     * Posts to /email/manager/test/send, which is a different route from the testSendEmail calls
     * under the config prefixes, though the body type is the same.
     */
    @PostMapping("/test/send")
    BaseResultDto sendEmailTest(SysEmailTestSendEntity sendEmailEntity) throws Exception;

    /**
     * 补偿发送邮件
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/supplement/send")
    BaseResultDto managerSupplementSendEmail(SupplementSendEmailEntity entity) throws Exception;

    /**
     * 查询发送邮件历史
     * @param searchEntity
     * @return
     */
    @PostMapping("/search/list")
    ResultWithPagerDto<SysEmailRecordSearchDto> searchList(SysEmailRecordSearchEntity searchEntity) throws Exception;

}
