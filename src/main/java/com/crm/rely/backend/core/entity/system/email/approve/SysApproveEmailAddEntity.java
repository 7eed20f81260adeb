/*
 * Approver email input in which the address is required and format-checked; remark is free.
 */
package com.crm.rely.backend.core.entity.system.email.approve;

import lombok.Data;

import javax.validation.constraints.Email;
import javax.validation.constraints.NotBlank;

@Data
public class SysApproveEmailAddEntity {
    @NotBlank(message = "email_not_null")
    @Email(message = "email_error")
    private String email;
    private String remark;
}
