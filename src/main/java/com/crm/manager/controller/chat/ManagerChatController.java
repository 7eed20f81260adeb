/*
 * Links a user of this system to chat features through ManagerChatService: profile setup, token
 * creation, room listing, opening and read marking, message send, edit and delete, file upload,
 * send and download, and logout. Calls tied to a user take an InfoEntity argument without
 * @RequestBody and pass only its id on. The /message/push callback checks a signature against the
 * open-API configuration, then parses the raw body and hands the result on for a user notice.
 */
package com.crm.manager.controller.chat;

import com.alibaba.fastjson.JSON;
import com.crm.manager.service.chat.ChatOpenApiConfigService;
import com.crm.manager.service.chat.ManagerChatService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.entity.chat.common.ChatFileDownloadEntity;
import com.crm.rely.backend.core.entity.chat.common.ChatMessageDeleteEntity;
import com.crm.rely.backend.core.entity.chat.common.ChatMessageFileSendEntity;
import com.crm.rely.backend.core.entity.chat.common.ChatMessageSendEntity;
import com.crm.rely.backend.core.entity.chat.common.ChatMessageUpdateEntity;
import com.crm.rely.backend.core.entity.chat.common.ChatRoomOpenEntity;
import com.crm.rely.backend.core.entity.chat.common.ChatRoomReadEntity;
import com.crm.rely.backend.core.entity.chat.manager.ChatManagerRoomListEntity;
import com.crm.rely.backend.core.entity.chat.message.ChatMessagePushEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.util.ChatOpenApiDownloadResponse;
import com.crm.rely.backend.util.ChatOpenApiSignVerifier;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.servlet.mvc.method.annotation.StreamingResponseBody;

/**
 * 业务系统聊天对外接口控制器，负责把本系统用户与聊天域能力对接。
 */
@RestController
@RequestMapping("/chat")
public class ManagerChatController {

    /**
     * Handles every endpoint here. The signature check alone uses chatOpenApiConfigService
     * instead.
     */
    @Autowired
    private ManagerChatService managerChatService;

    @Autowired
    private ChatOpenApiConfigService chatOpenApiConfigService;

    /**
     * 初始化当前登录用户的聊天资料。
     */
    @PostMapping("/bootstrap")
    public BaseResultDto bootstrap(InfoEntity infoEntity) throws Exception {
        // InfoEntity has no @RequestBody; only its id is forwarded. bootstrap, createToken and
        // logout all work from that id alone.
        return managerChatService.bootstrap(infoEntity.getId());
    }

    @PostMapping("/token/create")
    public BaseResultDto createToken(InfoEntity infoEntity) throws Exception {
        return managerChatService.createToken(infoEntity.getId());
    }

    /**
     * 分页获取当前登录用户的聊天房间列表。
     */
    @PostMapping("/room/list")
    public BaseResultWithPagerDto roomList(@RequestBody @Validated ChatManagerRoomListEntity entity, InfoEntity infoEntity) throws Exception {
        // The paging criteria come from the validated body and the user id comes from InfoEntity;
        // the service receives the two separately.
        return managerChatService.roomList(entity, infoEntity.getId());
    }

    /**
     * 打开聊天房间。
     */
    @PostMapping("/room/open")
    public BaseResultDto openRoom(@RequestBody @Validated ChatRoomOpenEntity entity) throws Exception {
        // This endpoint and the room and message endpoints below take only their validated body,
        // and no InfoEntity id is passed to the service for them.
        return managerChatService.openRoom(entity);
    }

    /**
     * 标记指定聊天房间消息已读。
     */
    @PostMapping("/room/read")
    public BaseResultDto markRoomRead(@RequestBody @Validated ChatRoomReadEntity entity) throws Exception {
        return managerChatService.markRoomRead(entity);
    }

    @PostMapping("/message/send")
    public BaseResultDto sendMessage(@RequestBody @Validated ChatMessageSendEntity entity) throws Exception {
        return managerChatService.sendMessage(entity);
    }

    @PostMapping("/message/update")
    public BaseResultDto updateMessage(@RequestBody @Validated ChatMessageUpdateEntity entity) throws Exception {
        return managerChatService.updateMessage(entity);
    }

    @PostMapping("/message/delete")
    public BaseResultDto deleteMessage(@RequestBody @Validated ChatMessageDeleteEntity entity) throws Exception {
        return managerChatService.deleteMessage(entity);
    }

    /**
     * rocketUserId, rocketRoomId and file are required request parameters by default, so Spring
     * rejects a request missing any of them before the service is called.
     */
    @PostMapping(value = "/message/file/upload", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    public BaseResultDto uploadFile(@RequestParam("rocketUserId") String rocketUserId,
            @RequestParam("rocketRoomId") String rocketRoomId,
            @RequestParam("file") MultipartFile file) throws Exception {
        return managerChatService.uploadFile(rocketUserId, rocketRoomId, file);
    }

    @PostMapping("/message/file/send")
    public BaseResultDto sendFile(@RequestBody @Validated ChatMessageFileSendEntity entity) throws Exception {
        return managerChatService.sendFile(entity);
    }

    @PostMapping("/message/file/download")
    public ResponseEntity<StreamingResponseBody> downloadFile(@RequestBody @Validated ChatFileDownloadEntity entity) throws Exception {
        // Same pattern as the admin export: headers come from the download result, and its body is
        // streamed with status 200 after the method returns.
        ChatOpenApiDownloadResponse file = managerChatService.downloadFile(entity);
        HttpHeaders headers = managerChatService.buildDownloadHeaders(file);
        return ResponseEntity.ok().headers(headers).body(file.getBody());
    }

    @PostMapping("/logout")
    public BaseResultDto logout(InfoEntity infoEntity) throws Exception {
        return managerChatService.logout(infoEntity.getId());
    }

    /**
     * 接收开放平台推送的消息，校验签名后通知对应用户。
     */
    @PostMapping("/message/push")
    public BaseResultDto push(HttpServletRequest request, @RequestBody String body) throws Exception {
        // Verification runs before anything is parsed, on the servlet request and the raw body
        // String. The body is bound as a String so the verifier sees exactly the text received,
        // and any exception it throws ends the request before parsing.
        ChatOpenApiSignVerifier.verify(chatOpenApiConfigService.getConfig(), request, body);
        ChatMessagePushEntity entity = JSON.parseObject(body, ChatMessagePushEntity.class);
        // Covers a body that parses to null and a payload without bizUserId. Either way an error
        // result is returned and no notice is sent.
        if (entity == null || entity.getBizUserId() == null) {
            return BaseResultDto.error("bizUserId is required");
        }
        // Reached only with a non-null entity and bizUserId, and the whole parsed entity is handed
        // to the service.
        managerChatService.pushMessageUserIdNotice(entity);
        return BaseResultDto.success();
    }
}
