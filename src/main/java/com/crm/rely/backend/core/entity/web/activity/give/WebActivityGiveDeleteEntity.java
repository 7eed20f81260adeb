/*
 * Carries one id. Validation rejects a null value with the message id_not_null.
 */
package com.crm.rely.backend.core.entity.web.activity.give;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class WebActivityGiveDeleteEntity {
    @NotNull(message = "id_not_null")
    private Long id;
}
