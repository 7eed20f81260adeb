/*
 * Pairs a customId with a payload of any type for a websocket push.
 */
package com.crm.rely.backend.core.entity.websocket;

import lombok.Data;

@Data
public class WebsocketPushMessageByCustomIdEntity {
    private Long customId;
    private Object message;
}
