/*
 * Serves admin chat endpoints under /chat/admin: a paged room list, export creation and export
 * download. The two JSON endpoints return ManagerChatService results unchanged. The download
 * endpoint takes the service's ChatOpenApiDownloadResponse and turns it into an HTTP response,
 * using headers that the same service builds from that response.
 */
package com.crm.manager.controller.chat;

import com.crm.manager.service.chat.ManagerChatService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.chat.ChatAdminRoomListDto;
import com.crm.rely.backend.core.entity.chat.admin.ChatAdminExportCreateEntity;
import com.crm.rely.backend.core.entity.chat.admin.ChatAdminExportDownloadEntity;
import com.crm.rely.backend.core.entity.chat.admin.ChatAdminRoomListEntity;
import com.crm.rely.backend.util.ChatOpenApiDownloadResponse;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.mvc.method.annotation.StreamingResponseBody;

/**
 * 后台聊天管理控制器，提供房间分页查询与导出相关能力。
 */
@RestController
@RequestMapping("/chat/admin")
public class AdminChatController {

    /**
     * The single collaborator. Its buildDownloadHeaders is also used by ManagerChatController's
     * file download to shape file responses.
     */
    @Autowired
    private ManagerChatService managerChatService;

    /**
     * 后台房间分页列表。
     */
    @PostMapping("/room/list")
    public BaseResultWithPagerDto<List<ChatAdminRoomListDto>> roomList(@RequestBody @Validated ChatAdminRoomListEntity entity) throws Exception {
        return managerChatService.adminRoomList(entity);
    }

    /**
     * 创建导出请求。
     */
    @PostMapping("/export/create")
    public BaseResultDto exportCreate(@RequestBody @Validated ChatAdminExportCreateEntity entity) throws Exception {
        return managerChatService.adminExportCreate(entity);
    }

    /**
     * 下载导出文件。
     */
    @PostMapping("/export/download")
    public ResponseEntity<StreamingResponseBody> exportDownload(@RequestBody @Validated ChatAdminExportDownloadEntity entity) throws Exception {
        // Headers are built from the same download result whose body is streamed, so the header
        // values and the data come from one object.
        ChatOpenApiDownloadResponse file = managerChatService.adminExportDownload(entity);
        HttpHeaders headers = managerChatService.buildDownloadHeaders(file);
        // The status is fixed at 200 once this line is reached. Spring writes the
        // StreamingResponseBody to the client after the method returns.
        return ResponseEntity.ok().headers(headers).body(file.getBody());
    }

}
