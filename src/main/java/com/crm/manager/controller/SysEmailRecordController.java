/*
 * Exposes email sending records through a paged search and a resend request. Both take validated
 * bodies, both are forwarded unchanged to the remote email service through EmailSendFeignService,
 * and both return its results directly to the client.
 */
package com.crm.manager.controller;

import com.crm.manager.service.EmailSendFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.email.record.SysEmailRecordSearchDto;
import com.crm.rely.backend.core.entity.system.email.SupplementSendEmailEntity;
import com.crm.rely.backend.core.entity.system.email.record.SysEmailRecordSearchEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/email/record")
public class SysEmailRecordController {

    @Autowired
    private EmailSendFeignService emailSendFeignService;

    /**
     * 查询邮件发送记录
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/list")
    public BaseResultDto pageList(@RequestBody @Validated SysEmailRecordSearchEntity entity) throws Exception {
        // The Feign pager result is returned as it is, so its paging data and status come from the
        // email service and not from this controller.
        ResultWithPagerDto<SysEmailRecordSearchDto> result = emailSendFeignService.searchList(entity);
        return result;
    }

    /**
     * 补发邮件
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/supplement/send")
    public BaseResultDto supplementSend(@RequestBody @Validated SupplementSendEmailEntity entity) throws Exception {
        // No success wrapper is added, so whatever status the email service reports for the
        // resend, including an error result, reaches the client unchanged.
        BaseResultDto result = emailSendFeignService.managerSupplementSendEmail(entity);
        return result;
    }


}
