/*
 * Paged admin room list filtered by customerId, rocketRoomId and managerName. The page counts in
 * equality.
 */
package com.crm.rely.backend.core.entity.chat.admin;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ChatAdminRoomListEntity extends BasePageEntity {
    private Long customerId;
    private String rocketRoomId;
    private String managerName;
}
