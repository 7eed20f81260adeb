/*
 * Requires id and ibInvalid when validated; userId is unconstrained and may be null.
 */
package com.crm.rely.backend.core.entity.custom.info;

import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class CustomIbInvalidUpdateEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    @NotNull(message = "parameter_error")
    private Integer ibInvalid;
    private Long userId;
}
