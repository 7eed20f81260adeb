/*
 * Declares a Spring Cloud OpenFeign client whose methods each become an HTTP POST to the
 * EMAIL-SERVICE instance that service discovery resolves, under the /email/receive/config/manager
 * prefix. A method with one unannotated argument sends it as the JSON request body. The reply is
 * decoded into BaseResultDto. The methods share no state and need no call order, so each can be
 * used on its own.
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
 * The name is a discovery service id, not a host, and the path is prefixed to every mapping below,
 * so add posts to /email/receive/config/manager/add.
 */
@FeignClient(name = "EMAIL-SERVICE", path = "/email/receive/config/manager")
public interface EmailReceiveConfigFeignService {
    @PostMapping("/add")
    BaseResultDto add(SysEmailSentConfigAddEntity addEntity) throws Exception;

    @PostMapping("/delete")
    BaseResultDto delete(SysEmailSentConfigDeleteEntity deleteEntity) throws Exception;

    @PostMapping("/update")
    BaseResultDto update(SysEmailSentConfigUpdateEntity updateEntity) throws Exception;

    @PostMapping("/batch/update")
    BaseResultDto updateBatch(SysEmailSentConfigBatchUpdateEntity batchUpdateEntity) throws Exception;

    /**
     * The result is the untyped BaseResultDto, so callers must read any page or list data out of
     * it themselves.
     */
    @PostMapping("/search/list")
    BaseResultDto searchList(SysEmailSentConfigSearchEntity searchEntity) throws Exception;

    @PostMapping("/search/single")
    BaseResultDto searchLingle(SysEmailSentConfigSingleEntity singleEntity) throws Exception;

    @PostMapping("/list")
    public BaseResultDto list() throws Exception;

    /**
     * The four send-code calls take no argument and post an empty body, so what they act on is
     * decided on the server.
     */
    @PostMapping("/add/send/code")
    BaseResultDto addChannelSendEmailCode() throws Exception;

    @PostMapping("/update/send/code")
    BaseResultDto updateChannelSendEmailCode() throws Exception;

    @PostMapping("/batch/update/send/code")
    BaseResultDto updateBatchSendEmailCode() throws Exception;

    @PostMapping("/delete/send/code")
    BaseResultDto deleteChannelSendEmailCode() throws Exception;

    @PostMapping("/test/send")
    BaseResultDto testSendEmail(SysEmailTestSendEntity sendEmailEntity) throws Exception;

}
