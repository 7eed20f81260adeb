/*
 * Holds personal, contact, bank and referral details for a new entry along with the audit fields
 * addIp, addTime and addUser; only firstName and lastName are required, so everything else may be
 * null.
 */
package com.crm.rely.backend.core.entity.user.info;

import javax.validation.constraints.NotBlank;

import java.util.Date;

import lombok.Data;

@Data
public class UserEntryAddEntity {
    private Long hareId;
    private String entryName;
    @NotBlank(message = "name_not_null")
    private String firstName;
    @NotBlank(message = "name_not_null")
    private String lastName;
    private String englishName;
    private String email;
    private String googleEmail;
    private String country;
    private String callingCode;
    /**
     * Lombok generates getPhoneNumbe and setPhoneNumbe from this field, so callers must use those
     * exact names.
     */
    private String phoneNumbe;
    private String salaryPlatform;
    private String login;
    private String bankName;
    private String bankCode;
    private String bankAccountNumber;
    private String accountHoldersName;
    private String referralCode;
    private String addIp;
    private Date addTime;
    private Long addUser;
}
