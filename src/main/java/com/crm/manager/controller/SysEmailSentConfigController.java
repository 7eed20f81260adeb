/*
 * Forwards email sending-configuration requests under /email/config to EmailSentConfigFeignService
 * and returns each BaseResultDto untouched. Besides add, delete, update, batch update and the two
 * searches, it exposes four send-code endpoints and a test-send endpoint. Bodies are validated
 * here before forwarding; the send-code calls take no body at all. Failures reach the caller
 * either as a thrown exception or as whatever result the feign service returns, since nothing is
 * caught or rewrapped.
 */
package com.crm.manager.controller;

import com.crm.manager.service.emial.EmailSentConfigFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.system.email.SysEmailTestSendEntity;
import com.crm.rely.backend.core.entity.system.email.sent.config.SysEmailSentConfigAddEntity;
import com.crm.rely.backend.core.entity.system.email.sent.config.SysEmailSentConfigBatchUpdateEntity;
import com.crm.rely.backend.core.entity.system.email.sent.config.SysEmailSentConfigDeleteEntity;
import com.crm.rely.backend.core.entity.system.email.sent.config.SysEmailSentConfigSearchEntity;
import com.crm.rely.backend.core.entity.system.email.sent.config.SysEmailSentConfigSingleEntity;
import com.crm.rely.backend.core.entity.system.email.sent.config.SysEmailSentConfigUpdateEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping( "/email/config" )
public class SysEmailSentConfigController
{

    @Autowired
    private EmailSentConfigFeignService feignService;

    /**
     * Validation on SysEmailSentConfigAddEntity runs before the remote call, so invalid input
     * never leaves this service.
     */
    @PostMapping( "/add" )
    public BaseResultDto add(@RequestBody @Validated SysEmailSentConfigAddEntity entity )
                    throws Exception
    {
        return feignService.add( entity );
    }

    @PostMapping( "/delete" )
    public BaseResultDto delete(@RequestBody @Validated SysEmailSentConfigDeleteEntity entity )
                    throws Exception
    {
        return feignService.delete( entity );
    }

    @PostMapping( "/update" )
    public BaseResultDto update(@RequestBody @Validated SysEmailSentConfigUpdateEntity entity )
                    throws Exception
    {
        return feignService.update( entity );
    }

    @PostMapping( "/batch/update" )
    public BaseResultDto updateBatch(@RequestBody @Validated SysEmailSentConfigBatchUpdateEntity entity )
                    throws Exception
    {
        return feignService.updateBatch( entity );
    }

    @PostMapping( "/search/list" )
    public BaseResultDto searchList(@RequestBody @Validated SysEmailSentConfigSearchEntity entity )
                    throws Exception
    {
        return feignService.searchList( entity );
    }

    /**
     * The method name matches the feign service's, so a rename must happen on both sides.
     */
    @PostMapping( "/search/single" )
    public BaseResultDto searchLingle(@RequestBody @Validated SysEmailSentConfigSingleEntity entity )
                    throws Exception
    {
        return feignService.searchLingle( entity );
    }

    @PostMapping( "/list" )
    public BaseResultDto list()
                    throws Exception
    {
        return feignService.list();
    }

    /**
     * The send-code endpoints take no request body and pass no arguments. Their whole behaviour is
     * decided by the feign service, and this controller only maps each URL to one call.
     */
    @PostMapping( "/add/send/code" )
    public BaseResultDto addChannelSendEmailCode()
                    throws Exception
    {
        return feignService.addChannelSendEmailCode();
    }

    @PostMapping( "/update/send/code" )
    public BaseResultDto updateChannelSendEmailCode()
                    throws Exception
    {
        return feignService.updateChannelSendEmailCode();
    }

    /**
     * Same no-argument pattern as the other send-code endpoints, for the batch-update case.
     */
    @PostMapping( "/batch/update/send/code" )
    public BaseResultDto updateBatchSendEmailCode()
                    throws Exception
    {
        return feignService.updateBatchSendEmailCode();
    }

    @PostMapping( "/delete/send/code" )
    public BaseResultDto deleteChannelSendEmailCode()
                    throws Exception
    {
        return feignService.deleteChannelSendEmailCode();
    }

    /**
     * The only endpoint here beyond configuration maintenance: it forwards the validated test-send
     * entity so a send can be tried, and returns the remote result as is.
     */
    @PostMapping( "/test/send" )
    public BaseResultDto testSendEmail(@RequestBody @Validated SysEmailTestSendEntity entity )
                    throws Exception
    {
        return feignService.testSendEmail( entity );
    }

}
