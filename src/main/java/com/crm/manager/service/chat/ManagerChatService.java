/*
 * Defines the chat operations the manager side performs against a chat open API. One group acts as
 * the current administrator: bootstrap, token creation, room listing, opening and reading rooms,
 * sending, editing and deleting messages, file upload, file send and download, and logout. A
 * second group serves platform views, with an admin room list and an export that is created and
 * then downloaded. downloadFile and adminExportDownload both return ChatOpenApiDownloadResponse,
 * which buildDownloadHeaders turns into HttpHeaders for the HTTP response. pushMessageUserIdNotice
 * returns nothing, so it can report failure only by throwing.
 */
package com.crm.manager.service.chat;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.chat.ChatAdminRoomListDto;
import com.crm.rely.backend.core.entity.chat.admin.ChatAdminExportCreateEntity;
import com.crm.rely.backend.core.entity.chat.admin.ChatAdminExportDownloadEntity;
import com.crm.rely.backend.core.entity.chat.admin.ChatAdminRoomListEntity;
import com.crm.rely.backend.core.entity.chat.common.ChatFileDownloadEntity;
import com.crm.rely.backend.core.entity.chat.common.ChatMessageDeleteEntity;
import com.crm.rely.backend.core.entity.chat.common.ChatMessageFileSendEntity;
import com.crm.rely.backend.core.entity.chat.common.ChatMessageSendEntity;
import com.crm.rely.backend.core.entity.chat.common.ChatMessageUpdateEntity;
import com.crm.rely.backend.core.entity.chat.common.ChatRoomOpenEntity;
import com.crm.rely.backend.core.entity.chat.common.ChatRoomReadEntity;
import com.crm.rely.backend.core.entity.chat.manager.ChatManagerRoomListEntity;
import com.crm.rely.backend.core.entity.chat.message.ChatMessagePushEntity;
import com.crm.rely.backend.util.ChatOpenApiDownloadResponse;

import java.util.List;

import org.springframework.http.HttpHeaders;
import org.springframework.web.multipart.MultipartFile;

/**
 * bootstrap, createToken, roomList and logout take the administrator id as an explicit Long, while
 * the other calls take only their request entity, or, for uploadFile, the target user id and room
 * id as strings plus the file. Each method except buildDownloadHeaders declares Exception.
 * roomList returns a raw BaseResultWithPagerDto, whereas adminRoomList is typed as a List of
 * ChatAdminRoomListDto.
 */
public interface ManagerChatService {

    /**
     * 查询当前管理员的启动态。
     */
    BaseResultDto bootstrap(Long adminId) throws Exception;

    /**
     * 按当前管理员身份创建 Chat Open API Token。
     */
    BaseResultDto createToken(Long adminId) throws Exception;

    /**
     * 查询当前管理员的聊天房间分页列表。
     */
    BaseResultWithPagerDto roomList(ChatManagerRoomListEntity req, Long adminId) throws Exception;

    /**
     * 打开当前管理员到目标用户的聊天房间。
     */
    BaseResultDto openRoom(ChatRoomOpenEntity req) throws Exception;

    /**
     * 标记当前管理员与目标用户的房间已读。
     */
    BaseResultDto markRoomRead(ChatRoomReadEntity req) throws Exception;

    /**
     * 以当前管理员身份发送聊天消息到目标用户。
     */
    BaseResultDto sendMessage(ChatMessageSendEntity req) throws Exception;

    /**
     * 以当前管理员身份上传聊天附件到目标用户对应房间。
     */
    BaseResultDto uploadFile(String targetUserId, String roomId, MultipartFile file) throws Exception;

    /**
     * 以当前管理员身份发送附件消息到目标用户。
     */
    BaseResultDto sendFile(ChatMessageFileSendEntity req) throws Exception;

    /**
     * 修改当前管理员发出的聊天消息内容。
     */
    BaseResultDto updateMessage(ChatMessageUpdateEntity req) throws Exception;

    /**
     * 删除当前管理员发出的聊天消息。
     */
    BaseResultDto deleteMessage(ChatMessageDeleteEntity req) throws Exception;

    /**
     * 以当前管理员身份下载目标聊天消息对应的源文件。
     */
    ChatOpenApiDownloadResponse downloadFile(ChatFileDownloadEntity req) throws Exception;

    /**
     * 退出当前管理员登录聊天。
     */
    BaseResultDto logout(Long adminId) throws Exception;

    /**
     * 查询平台后台聊天会话分页列表。
     */
    BaseResultWithPagerDto<List<ChatAdminRoomListDto>> adminRoomList(ChatAdminRoomListEntity req) throws Exception;

    /**
     * 触发管理端聊天会话导出。
     */
    BaseResultDto adminExportCreate(ChatAdminExportCreateEntity req) throws Exception;

    /**
     * 下载管理端聊天会话导出文件。
     */
    ChatOpenApiDownloadResponse adminExportDownload(ChatAdminExportDownloadEntity req) throws Exception;

    /**
     * 按 userId 推送消息通知。
     */
    void pushMessageUserIdNotice(ChatMessagePushEntity req) throws Exception;

    /**
     * 构造下载响应头。
     */
    HttpHeaders buildDownloadHeaders(ChatOpenApiDownloadResponse download);
}
