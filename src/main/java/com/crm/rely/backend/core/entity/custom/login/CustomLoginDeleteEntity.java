/*
 * A single required id. Validation rejects a null id with id_not_null.
 */
package com.crm.rely.backend.core.entity.custom.login;

import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class CustomLoginDeleteEntity {
    @NotNull(message = "id_not_null")
    private Long id;
}
