/*
 * Downloads a chat export by its taskNo, which must be non-blank.
 */
package com.crm.rely.backend.core.entity.chat.admin;

import javax.validation.constraints.NotBlank;
import lombok.Data;

@Data
public class ChatAdminExportDownloadEntity {
    @NotBlank(message = "task_no_not_null")
    private String taskNo;
}
