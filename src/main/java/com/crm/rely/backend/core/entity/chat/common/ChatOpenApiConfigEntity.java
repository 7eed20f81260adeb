package com.crm.rely.backend.core.entity.chat.common;

import lombok.Data;

/**
 * The chat provider's open API: where it is, the app's id and signing secret, and the path of each call.
 */
@Data
public class ChatOpenApiConfigEntity {
    private String baseUrl;
    private String appId;
    private String appSecret;
    private String managerBootstrapPath;
    private String managerTokenCreatePath;
    private String managerRoomListPath;
    private String roomOpenPath;
    private String roomReadPath;
    private String messageSendPath;
    private String messageUpdatePath;
    private String messageDeletePath;
    private String messageFileUploadPath;
    private String messageFileSendPath;
    private String messageFileDownloadPath;
    private String logoutPath;
    private String adminRoomListPath;
    private String exportCreatePath;
    private String exportDownloadPath;
}
