/*
 * Holds a required, non-null id for a single sent email configuration.
 */
package com.crm.rely.backend.core.entity.system.email.sent.config;

import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class SysEmailSentConfigSingleEntity {
    @NotNull(message = "id_not_null")
    private Long id;
}
