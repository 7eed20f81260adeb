/*
 * Lists email sending records and triggers a resend through EmailSendFeignService under
 * /email/record. Both endpoints validate the body, forward it, and return the remote result
 * unchanged.
 */
package com.crm.manager.controller;

import com.crm.manager.service.emial.EmailSendFeignService;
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
@RequestMapping( "/email/record" )
public class SysEmailSentRecordController
{

    @Autowired
    private EmailSendFeignService emailSendFeignService;

    //列表查询
    @PostMapping( "/search/list" )
    public BaseResultDto pageList(@RequestBody @Validated SysEmailRecordSearchEntity entity )
                    throws Exception
    {
        // ResultWithPagerDto is returned where BaseResultDto is declared, which compiles because
        // the paged type is a BaseResultDto; paging data travels in the same response.
        ResultWithPagerDto< SysEmailRecordSearchDto > result = emailSendFeignService.searchList( entity );
        return result;
    }


    //补发
    @PostMapping( "/supplement/send" )
    public BaseResultDto supplementSend(@RequestBody @Validated SupplementSendEmailEntity entity )
                    throws Exception
    {
        // The remote result is passed back as is, so a failed resend shows up in that result or as
        // an exception, not in extra handling here.
        BaseResultDto result = emailSendFeignService.managerSupplementSendEmail( entity );
        return result;
    }
}
