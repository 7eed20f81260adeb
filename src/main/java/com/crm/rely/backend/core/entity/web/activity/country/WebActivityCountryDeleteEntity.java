/*
 * Holds the id of one record to remove. Validation fails with the message id_not_null when the id
 * is null.
 */
package com.crm.rely.backend.core.entity.web.activity.country;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class WebActivityCountryDeleteEntity {
    @NotNull(message = "id_not_null")
    private Long id;
}
