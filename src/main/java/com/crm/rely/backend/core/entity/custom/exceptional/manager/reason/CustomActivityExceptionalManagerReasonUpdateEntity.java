/*
 * Requires id when validated; reason is optional, so it may be null or blank.
 */
package com.crm.rely.backend.core.entity.custom.exceptional.manager.reason;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class CustomActivityExceptionalManagerReasonUpdateEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    private String reason;
}
