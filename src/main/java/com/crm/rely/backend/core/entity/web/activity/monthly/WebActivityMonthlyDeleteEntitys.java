/*
 * Batch removal by ids. A null or empty list fails validation with the message ids_not_null.
 */
package com.crm.rely.backend.core.entity.web.activity.monthly;

import java.util.List;
import javax.validation.constraints.NotEmpty;
import lombok.Data;

@Data
public class WebActivityMonthlyDeleteEntitys {
    @NotEmpty(message = "ids_not_null")
    private List<Long> ids;
}
