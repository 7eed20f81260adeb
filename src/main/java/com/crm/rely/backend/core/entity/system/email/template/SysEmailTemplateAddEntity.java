/*
 * Request to add an email template: the base template fields plus a required emailCode, while
 * email is not checked.
 */
package com.crm.rely.backend.core.entity.system.email.template;

import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
public class SysEmailTemplateAddEntity extends SysEmailTemplateBaseEntity {
    private String email;
    @NotBlank(message = "email_code_not_null")
    private String emailCode;
}
