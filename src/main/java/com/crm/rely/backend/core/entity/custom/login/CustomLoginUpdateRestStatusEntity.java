/*
 * A required id with an optional Integer loginStatus. Nothing limits the value of loginStatus.
 */
package com.crm.rely.backend.core.entity.custom.login;

import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class CustomLoginUpdateRestStatusEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    private Integer loginStatus;
}
