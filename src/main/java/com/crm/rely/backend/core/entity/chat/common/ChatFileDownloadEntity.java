/*
 * Identifies a chat file to download by user, room, fileId and fileName.
 */
package com.crm.rely.backend.core.entity.chat.common;

import lombok.Data;

@Data
public class ChatFileDownloadEntity {
    private String rocketUserId;
    private String rocketRoomId;
    private String fileId;
    private String fileName;
}
