/*
 * Identifies one config row to delete by a required id.
 */
package com.crm.rely.backend.core.entity.system.config;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class SysConfigDeleteEntity {
    @NotNull(message = "id_not_null")
    private Long id;
}
