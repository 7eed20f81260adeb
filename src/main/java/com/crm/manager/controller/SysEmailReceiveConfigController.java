/*
 * Forwards email receive-configuration requests under /email/receive/config to
 * EmailSentConfigFeignService and returns its BaseResultDto unchanged. It uses the same feign
 * bean, method names and entity types as the sent-config controller. Each endpoint here therefore
 * makes exactly the same call as its counterpart under /email/config; only the URL prefix differs.
 * Request bodies are validated locally before forwarding, and no result is reshaped here.
 */
package com.crm.manager.controller;

import com.crm.manager.service.emial.EmailSentConfigFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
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
@RequestMapping( "/email/receive/config" )
public class SysEmailReceiveConfigController
{

    /**
     * The same feign service the sent-config controller uses; no receive-specific service is
     * involved.
     */
    @Autowired
    private EmailSentConfigFeignService feignService;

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
        // A batch update goes through one forwarded call, not a loop of single updates.
        return feignService.updateBatch( entity );
    }

    @PostMapping( "/search/list" )
    public BaseResultDto searchList(@RequestBody @Validated SysEmailSentConfigSearchEntity entity )
                    throws Exception
    {
        return feignService.searchList( entity );
    }

    @PostMapping( "/search/single" )
    public BaseResultDto searchLingle(@RequestBody @Validated SysEmailSentConfigSingleEntity entity )
                    throws Exception
    {
        // Method name spelled as in the feign service; renaming one side breaks the other.
        return feignService.searchLingle( entity );
    }

    @PostMapping( "/list" )
    public BaseResultDto list()
                    throws Exception
    {
        // Takes no body and applies no filter here; any limiting of the result happens behind the
        // feign call.
        return feignService.list();
    }

}
