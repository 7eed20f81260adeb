/*
 * Holds a hire's name, contact details, hireFile and referralCode with audit fields; only hireName
 * is required, while firstName and lastName may be blank.
 */
package com.crm.rely.backend.core.entity.user.info;

import javax.validation.constraints.NotBlank;

import java.util.Date;

import lombok.Data;

@Data
public class UserHireAddEntity {
    @NotBlank(message = "name_not_null")
    private String hireName;
    private String firstName;
    private String lastName;
    private String email;
    private String callingCode;
    private String phoneNumbe;
    private String hireFile;
    private String referralCode;
    private String addIp;
    private Date addTime;
    private Long addUser;
}
