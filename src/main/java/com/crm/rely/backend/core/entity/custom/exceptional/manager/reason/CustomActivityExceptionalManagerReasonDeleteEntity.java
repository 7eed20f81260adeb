/*
 * Carries ids that validation rejects when null or empty; the elements themselves are not checked.
 */
package com.crm.rely.backend.core.entity.custom.exceptional.manager.reason;

import java.util.List;
import javax.validation.constraints.NotEmpty;
import lombok.Data;

@Data
public class CustomActivityExceptionalManagerReasonDeleteEntity {
    @NotEmpty(message = "ids_not_null")
    private List<Long> ids;
}
