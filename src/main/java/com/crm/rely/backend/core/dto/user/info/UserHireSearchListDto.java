/*
 * Serializable row for a hire search: name, email, phone, hireFile, referralCode, an Integer
 * hireStatus, hireDesc and addTime. @Data adds accessors.
 */
package com.crm.rely.backend.core.dto.user.info;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class UserHireSearchListDto implements Serializable {
    private Long id;
    private String hireName;
    private String firstName;
    private String lastName;
    private String email;
    private String callingCode;
    /**
     * Spelled phoneNumbe, so Lombok generates getPhoneNumbe and setPhoneNumbe.
     */
    private String phoneNumbe;
    private String hireFile;
    private String referralCode;
    private Integer hireStatus;
    private String hireDesc;
    private Date addTime;
}
