/*
 * Batch delete of rebate records; validation fails with ids_not_null when ids is null or empty.
 */
package com.crm.rely.backend.core.entity.activity.requite;

import java.util.List;
import javax.validation.constraints.NotEmpty;
import lombok.Data;

@Data
public class ActivityRequiteRebateDeleteEntitys {
    @NotEmpty(message = "ids_not_null")
    private List<Long> ids;
}
