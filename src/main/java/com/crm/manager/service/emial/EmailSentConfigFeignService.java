/*
 * Declares a Spring Cloud OpenFeign client for the EMAIL-SERVICE routes under
 * /email/sent/config/manager. Each method is a POST whose single unannotated argument, if any, is
 * serialized as the JSON request body. Each reply is decoded into BaseResultDto. The calls share
 * no state and can be made in any order.
 */
package com.crm.manager.service.emial;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.system.email.SysEmailTestSendEntity;
import com.crm.rely.backend.core.entity.system.email.sent.config.SysEmailSentConfigAddEntity;
import com.crm.rely.backend.core.entity.system.email.sent.config.SysEmailSentConfigBatchUpdateEntity;
import com.crm.rely.backend.core.entity.system.email.sent.config.SysEmailSentConfigDeleteEntity;
import com.crm.rely.backend.core.entity.system.email.sent.config.SysEmailSentConfigSearchEntity;
import com.crm.rely.backend.core.entity.system.email.sent.config.SysEmailSentConfigSingleEntity;
import com.crm.rely.backend.core.entity.system.email.sent.config.SysEmailSentConfigUpdateEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * The service id is resolved through discovery and the path is prepended to every mapping, so
 * update becomes /email/sent/config/manager/update.
 */
@FeignClient(name = "EMAIL-SERVICE", path = "/email/sent/config/manager")
public interface EmailSentConfigFeignService {
    @PostMapping("/add")
    BaseResultDto add(SysEmailSentConfigAddEntity addEntity) throws Exception;

    @PostMapping("/delete")
    BaseResultDto delete(SysEmailSentConfigDeleteEntity deleteEntity) throws Exception;

    @PostMapping("/update")
    BaseResultDto update(SysEmailSentConfigUpdateEntity updateEntity) throws Exception;

    @PostMapping("/batch/update")
    BaseResultDto updateBatch(SysEmailSentConfigBatchUpdateEntity batchUpdateEntity) throws Exception;

    /**
     * Returns plain BaseResultDto rather than a typed pager result, so the caller has to extract
     * the rows itself.
     */
    @PostMapping("/search/list")
    BaseResultDto searchList(SysEmailSentConfigSearchEntity searchEntity) throws Exception;

    @PostMapping("/search/single")
    BaseResultDto searchLingle(SysEmailSentConfigSingleEntity singleEntity) throws Exception;

    @PostMapping("/list")
    public BaseResultDto list() throws Exception;

    /**
     * The send-code calls post without a body, so nothing from the caller reaches the server
     * beyond the route itself.
     */
    @PostMapping("/add/send/code")
    BaseResultDto addChannelSendEmailCode() throws Exception;

    @PostMapping("/update/send/code")
    BaseResultDto updateChannelSendEmailCode() throws Exception;

    @PostMapping("/batch/update/send/code")
    BaseResultDto updateBatchSendEmailCode() throws Exception;

    @PostMapping("/delete/send/code")
    BaseResultDto deleteChannelSendEmailCode() throws Exception;

    /**
     * Takes the same SysEmailTestSendEntity as sendEmailTest in EmailSendFeignService, but posts
     * to /email/sent/config/manager/test/send.
     */
    @PostMapping("/test/send")
    BaseResultDto testSendEmail(SysEmailTestSendEntity sendEmailEntity) throws Exception;

}
