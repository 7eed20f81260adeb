/*
 * Holds one id. Validation rejects a null value with id_not_null.
 */
package com.crm.rely.backend.core.entity.web.live;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class WebLiveInformationDeleteEntity {
    @NotNull(message = "id_not_null")
    private Long id;
}
