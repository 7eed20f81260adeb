/*
 * Request body for adding an email configuration. It takes the inherited server fields and adds a
 * required emailCode; email itself carries no check.
 */
package com.crm.rely.backend.core.entity.system.email.config;

import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
public class SysEmailConfigAddEntity extends SysEmailConfigBaseUpdateEntity {
    private String email;
    @NotBlank(message = "email_code_not_null")
    private String emailCode;
}
