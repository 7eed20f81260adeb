/*
 * Sends text into a room as a user, with a quoteMessageId field.
 */
package com.crm.rely.backend.core.entity.chat.common;

import lombok.Data;

@Data
public class ChatMessageSendEntity {
    private String rocketUserId;
    private String rocketRoomId;
    private String text;
    private String quoteMessageId;
}
