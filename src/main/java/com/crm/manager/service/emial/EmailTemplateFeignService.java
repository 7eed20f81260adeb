/*
 * Declares a Spring Cloud OpenFeign client for the EMAIL-SERVICE template routes under
 * /email/template/manager. Arguments are marked @RequestBody and go out as the JSON body of a
 * POST. Replies decode into untyped BaseResultDto, so callers read list, page or single data out
 * of it. The calls share no state and can be made in any order.
 */
package com.crm.manager.service.emial;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.email.template.SysEmailTemplateAddEntity;
import com.crm.rely.backend.core.entity.system.email.template.SysEmailTemplateBatchEntity;
import com.crm.rely.backend.core.entity.system.email.template.SysEmailTemplateDeleteEntity;
import com.crm.rely.backend.core.entity.system.email.template.SysEmailTemplateSearchEntity;
import com.crm.rely.backend.core.entity.system.email.template.SysEmailTemplateUpdateEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 邮件模板管理类
 *
 */
@FeignClient(name = "EMAIL-SERVICE", path = "/email/template/manager")
public interface EmailTemplateFeignService {

    @PostMapping("/add")
    BaseResultDto add(@Validated @RequestBody SysEmailTemplateAddEntity addEntity) throws Exception;

    @PostMapping("/delete")
    BaseResultDto delete(@Validated @RequestBody SysEmailTemplateDeleteEntity deleteEntity) throws Exception;

    @PostMapping("/batch/update")
    BaseResultDto updateBatchRate(@Validated @RequestBody SysEmailTemplateBatchEntity batchUpdateEntity) throws Exception;

    /**
     * Takes no argument, so it posts an empty body to the batch send-code route.
     */
    @PostMapping("/batch/update/send/code")
    BaseResultDto updateBatchEmailSendEmailCode() throws Exception;

    @PostMapping("/update")
    BaseResultDto update(@Validated @RequestBody SysEmailTemplateUpdateEntity updateEntity) throws Exception;

    /**
     * Maps to /search/list but is named pageList and returns BaseResultDto, so paging data is not
     * typed here.
     */
    @PostMapping("/search/list")
    BaseResultDto pageList(@Validated @RequestBody SysEmailTemplateSearchEntity searchEntity) throws Exception;

    @PostMapping("/list")
    BaseResultDto list() throws Exception;

    /**
     * The lookup key travels in a SingleLongEntity body rather than in the path.
     */
    @PostMapping("/search/single")
    BaseResultDto single(@Validated @RequestBody SingleLongEntity searchEntity) throws Exception;

    @PostMapping("/add/send/code")
    BaseResultDto addChannelSendEmailCode() throws Exception;

    @PostMapping("/update/send/code")
    BaseResultDto updateEmailSendEmailCode() throws Exception;

    @PostMapping("/delete/send/code")
    BaseResultDto deleteChannelSendEmailCode() throws Exception;

}
