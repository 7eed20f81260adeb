/*
 * Both serial and content must be non-blank. A null, empty or whitespace-only string fails, and
 * each field has its own message key.
 */
package com.crm.rely.backend.core.entity.finance.comment;

import javax.validation.constraints.NotBlank;
import lombok.Data;

@Data
public class FinanceCommentAddEntity {
    @NotBlank(message = "serial_not_null")
    private String serial;
    @NotBlank(message = "content_not_null")
    private String content;
}
