/*
 * Sends a file, named by fileId and fileName, into a room as a user, along with text and a
 * quoteMessageId.
 */
package com.crm.rely.backend.core.entity.chat.common;

import lombok.Data;

@Data
public class ChatMessageFileSendEntity {
    private String rocketUserId;
    private String rocketRoomId;
    private String fileId;
    private String fileName;
    private String text;
    private String quoteMessageId;
}
