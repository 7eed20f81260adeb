/*
 * Pushes a payload of any type to the user given by bizUserId.
 */
package com.crm.rely.backend.core.entity.chat.message;

import lombok.Data;

@Data
public class ChatMessagePushEntity {
    private Long bizUserId;
    private Object payload;
}
