/*
 * Request to add a named group email entry with an optional remark.
 */
package com.crm.rely.backend.core.entity.system.google;

import lombok.Data;

import javax.validation.constraints.Email;
import javax.validation.constraints.NotBlank;

@Data
public class SysGoogleGroupEmailAddEntity {
    @NotBlank(message = "name_not_null")
    private String name;
    /**
     * A null or blank value fails email_not_null. A non-blank value that is not a well-formed
     * address fails email_error instead.
     */
    @NotBlank(message = "email_not_null")
    @Email(message = "email_error")
    private String email;
    private String remark;
}
