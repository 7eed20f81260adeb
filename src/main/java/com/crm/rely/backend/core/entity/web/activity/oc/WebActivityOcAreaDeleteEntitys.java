/*
 * Batch removal of areas. A null or empty ids list fails validation with the message ids_not_null.
 */
package com.crm.rely.backend.core.entity.web.activity.oc;

import java.util.List;
import javax.validation.constraints.NotEmpty;
import lombok.Data;

@Data
public class WebActivityOcAreaDeleteEntitys {
    @NotEmpty(message = "ids_not_null")
    private List<Long> ids;
}
