/*
 * Holds one id. Validation fails with id_not_null if it is null.
 */
package com.crm.rely.backend.core.entity.web.live;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class WebLiveInstructorDeleteEntity {
    @NotNull(message = "id_not_null")
    private Long id;
}
