/*
 * Test send to one address, with an optional templateName.
 */
package com.crm.rely.backend.core.entity.system.email;

import lombok.Data;

import javax.validation.constraints.Email;
import javax.validation.constraints.NotBlank;

@Data
public class SysEmailTestSendEntity {
    /**
     * Email accepts null by itself, so NotBlank is what rejects a missing or blank address before
     * the format check.
     */
    @NotBlank(message = "email_not_null")
    @Email(message = "email_error")
    private String email;
    private String templateName;
}
