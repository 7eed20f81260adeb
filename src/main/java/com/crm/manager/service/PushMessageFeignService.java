/*
 * Feign client that posts a push-message entity as the body to NEWS-SERVICE at
 * /push/message/manager/custom/id/notice and returns the call's BaseResultDto status.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.websocket.WebsocketPushMessageByCustomIdEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

@FeignClient(name = "NEWS-SERVICE", path = "/push/message/manager")
public interface PushMessageFeignService {

    @PostMapping("/custom/id/notice")
    BaseResultDto pushMessageCustomIdNotice(WebsocketPushMessageByCustomIdEntity entity) throws Exception;
}
