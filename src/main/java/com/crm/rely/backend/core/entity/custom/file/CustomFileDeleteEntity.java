/*
 * Requires a single id and reports id_not_null when it is missing.
 */
package com.crm.rely.backend.core.entity.custom.file;

import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class CustomFileDeleteEntity {
    @NotNull(message = "id_not_null")
    private Long id;
}
