/*
 * Repeats UserHireAddEntity's descriptive fields without its audit fields and adds hireStatus and
 * hireDesc; only id is required, so hireName may now be blank.
 */
package com.crm.rely.backend.core.entity.user.info;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class UserHireUpdateEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    private String hireName;
    private String firstName;
    private String lastName;
    private String email;
    private String callingCode;
    private String phoneNumbe;
    private String hireFile;
    private String referralCode;
    private Integer hireStatus;
    private String hireDesc;
}
