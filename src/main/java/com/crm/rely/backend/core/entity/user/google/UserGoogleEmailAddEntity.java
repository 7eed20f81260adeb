/*
 * Collects a googleEmail, a first and last name and optional contact extras, with the three named
 * ones required.
 */
package com.crm.rely.backend.core.entity.user.google;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
public class UserGoogleEmailAddEntity {
    @NotBlank(message = "email_not_null")
    private String googleEmail;
    /**
     * First and last name share the message name_not_null, so the error alone does not tell which
     * one was blank.
     */
    @NotBlank(message = "name_not_null")
    private String firstName;
    @NotBlank(message = "name_not_null")
    private String lastName;
    private String callingCode;
    private String extraPhone;
    private String extraEmail;
    private String remark;
}
