/*
 * Maintains the email unsubscribe list by relaying add, delete, paged search and single lookup
 * requests to SysEmailUnsubscribeFeignService and returning its results unchanged. The service is
 * injected with @Resource, which looks first for a bean named sysEmailUnsubscribeService and then
 * falls back to the type. Only the two search bodies are validated; add and delete reach the
 * service as sent.
 */
package com.crm.manager.controller;

import com.crm.manager.service.SysEmailUnsubscribeFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.email.unsubscribe.SysEmailUnsubscribeSearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.email.unsubscribe.SysEmailUnsubscribeAddEntity;
import com.crm.rely.backend.core.entity.system.email.unsubscribe.SysEmailUnsubscribeDeleteEntity;
import com.crm.rely.backend.core.entity.system.email.unsubscribe.SysEmailUnsubscribeSearchListEntity;

import javax.annotation.Resource;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/email/unsubscribe")
public class EmailUnsubscribeController {

    @Resource
    private SysEmailUnsubscribeFeignService sysEmailUnsubscribeService;

    @PostMapping("/add")
    public BaseResultDto add(@RequestBody SysEmailUnsubscribeAddEntity entity) throws Exception {
        return sysEmailUnsubscribeService.add(entity);
    }

    /**
     * Delete is forwarded without validation as well, and the service's result is passed back as
     * the response.
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody SysEmailUnsubscribeDeleteEntity entity) throws Exception {
        return sysEmailUnsubscribeService.delete(entity);
    }

    @PostMapping("/search/list")
    public ResultWithPagerDto<SysEmailUnsubscribeSearchDto> searchList(@RequestBody @Validated SysEmailUnsubscribeSearchListEntity entity) throws Exception {
        return sysEmailUnsubscribeService.searchList(entity);
    }

    @PostMapping("/search/single")
    public BaseResultDto<SysEmailUnsubscribeSearchDto> searchSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        return sysEmailUnsubscribeService.searchSingle(entity);
    }
}
