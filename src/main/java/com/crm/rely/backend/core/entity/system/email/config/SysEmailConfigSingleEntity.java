/*
 * Holds the id of one email configuration, which must be non-null.
 */
package com.crm.rely.backend.core.entity.system.email.config;

import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class SysEmailConfigSingleEntity {
    @NotNull(message = "id_not_null")
    private Long id;
}
