/*
 * Carries ids that validation requires to be present and non-empty, reporting ids_not_null
 * otherwise.
 */
package com.crm.rely.backend.core.entity.custom.activity.surplus;

import java.util.List;
import javax.validation.constraints.NotEmpty;
import lombok.Data;

@Data
public class CustomActivitySurplusExcludeDeleteEntitys {
    @NotEmpty(message = "ids_not_null")
    private List<Long> ids;
}
