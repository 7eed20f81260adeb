/*
 * Opens a room for a user, with latest carried as a string.
 */
package com.crm.rely.backend.core.entity.chat.common;

import lombok.Data;

@Data
public class ChatRoomOpenEntity {
    private String rocketUserId;
    private String rocketRoomId;
    private String latest;
}
