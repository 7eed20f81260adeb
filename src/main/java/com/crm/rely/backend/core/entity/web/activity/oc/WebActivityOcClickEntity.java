/*
 * Holds one id. Validation fails with id_not_null if it is null.
 */
package com.crm.rely.backend.core.entity.web.activity.oc;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class WebActivityOcClickEntity {
    @NotNull(message = "id_not_null")
    private Long id;
}
