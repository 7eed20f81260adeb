/*
 * Requires a reason with non-whitespace content and reports reason_not_null otherwise.
 */
package com.crm.rely.backend.core.entity.custom.exceptional.manager.reason;

import javax.validation.constraints.NotBlank;
import lombok.Data;

@Data
public class CustomActivityExceptionalManagerReasonAddEntity {
    @NotBlank(message = "reason_not_null")
    private String reason;
}
