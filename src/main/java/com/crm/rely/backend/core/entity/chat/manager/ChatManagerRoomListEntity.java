/*
 * Paged manager room list with no filters beyond the inherited page, which equals and hashCode
 * include.
 */
package com.crm.rely.backend.core.entity.chat.manager;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ChatManagerRoomListEntity extends BasePageEntity {
}
