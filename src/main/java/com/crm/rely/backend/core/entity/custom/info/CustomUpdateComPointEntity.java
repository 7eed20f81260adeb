/*
 * Carries an id and an Integer comPoint, both required to be non-null by validation. Any integer
 * value is accepted.
 */
package com.crm.rely.backend.core.entity.custom.info;

import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class CustomUpdateComPointEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    @NotNull(message = "parameter_error")
    private Integer comPoint;
}
