/*
 * Keeps the optional extras of UserGoogleEmailAddEntity but is keyed by a required id, and
 * googleEmail itself is absent.
 */
package com.crm.rely.backend.core.entity.user.google;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class UserGoogleEmailUpdateEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    /**
     * Both name fields report name_not_null, as in UserGoogleEmailAddEntity.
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
