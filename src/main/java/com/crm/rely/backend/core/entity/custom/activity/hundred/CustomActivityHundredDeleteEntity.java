/*
 * Requires a non-empty ids list when validated, reporting ids_not_null; the elements themselves
 * are not checked.
 */
package com.crm.rely.backend.core.entity.custom.activity.hundred;

import java.util.List;
import javax.validation.constraints.NotEmpty;
import lombok.Data;

@Data
public class CustomActivityHundredDeleteEntity {
    @NotEmpty(message = "ids_not_null")
    private List<Long> ids;
}
