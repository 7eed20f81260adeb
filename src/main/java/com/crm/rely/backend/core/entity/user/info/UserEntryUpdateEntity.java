/*
 * Holds the full editable set of an entry: personal and identity data, contact and emergency
 * contact, bank details, and assignment values such as salary, entryDate, roleId, pid, salesType
 * and leaderId. Only firstName and lastName carry constraints, so id and entry may both be null
 * when validation passes.
 */
package com.crm.rely.backend.core.entity.user.info;

import javax.validation.constraints.NotBlank;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * The onboarding is found by serial (entry) when the person fills it in, by id when management edits it.
 */
@Data
public class UserEntryUpdateEntity {
    private Long id;
    private String entry;
    @NotBlank(message = "name_not_null")
    private String firstName;
    @NotBlank(message = "name_not_null")
    private String lastName;
    private String englishName;
    private Integer gender;
    /**
     * birthday is held as a String, unlike entryDate, which is a java.util.Date.
     */
    private String birthday;
    private String nationality;
    private String country;
    private String entryFile;
    private String cardType;
    private String salaryPlatform;
    private String login;
    private String callingCode;
    private String phoneNumbe;
    private String emergencyContactName;
    private String emergencyContactPhoneNumbe;
    private String bankName;
    private String bankCode;
    private String bankAccountNumber;
    private String accountHoldersName;
    private String referralCode;
    private BigDecimal salary;
    private Date entryDate;
    private Long roleId;
    private Long pid;
    private Integer salesType;
    private Long leaderId;
}
