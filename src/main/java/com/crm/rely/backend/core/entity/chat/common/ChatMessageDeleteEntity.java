/*
 * Deletes one chat message, identified by messageId within a user and room.
 */
package com.crm.rely.backend.core.entity.chat.common;

import lombok.Data;

@Data
public class ChatMessageDeleteEntity {
    private String rocketUserId;
    private String rocketRoomId;
    private String messageId;
}
