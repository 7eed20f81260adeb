/*
 * Identifies one email configuration to delete. Both the id and a non-blank emailCode are
 * required, and email is optional.
 */
package com.crm.rely.backend.core.entity.system.email.config;

import lombok.Data;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@Data
public class SysEmailConfigDeleteEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    private String email;
    @NotBlank(message = "email_code_not_null")
    private String emailCode;
}
