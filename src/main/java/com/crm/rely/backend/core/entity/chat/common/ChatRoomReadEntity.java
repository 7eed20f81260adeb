/*
 * Marks a room as read for a user, identified by rocketUserId and rocketRoomId.
 */
package com.crm.rely.backend.core.entity.chat.common;

import lombok.Data;

@Data
public class ChatRoomReadEntity {
    private String rocketUserId;
    private String rocketRoomId;
}
