/*
 * Starts a chat export for a roomId, which must be non-null.
 */
package com.crm.rely.backend.core.entity.chat.admin;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class ChatAdminExportCreateEntity {
    @NotNull(message = "room_id_not_null")
    private Long roomId;
}
