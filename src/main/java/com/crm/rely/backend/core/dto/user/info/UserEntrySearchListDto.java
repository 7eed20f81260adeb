/*
 * Serializable flat row for an entry search. It joins personal, contact, bank, referral, salary
 * and status fields with the linked user's userId, userName, userIbNo, roleId, pid, salesType and
 * leaderId. @Data adds accessors, equals, hashCode and toString.
 */
package com.crm.rely.backend.core.dto.user.info;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class UserEntrySearchListDto implements Serializable {
    private Long id;
    private String serial;
    private Long hareId;
    private String entryName;
    private String firstName;
    private String lastName;
    private String englishName;
    private Integer gender;
    private String birthday;
    private String nationality;
    private String country;
    private String email;
    private String googleEmail;
    private String callingCode;
    /**
     * phoneNumbe and emergencyContactPhoneNumbe keep this spelling, so the generated accessors are
     * getPhoneNumbe and setPhoneNumbe, and any mapping by name must match it.
     */
    private String phoneNumbe;
    private String emergencyContactName;
    private String emergencyContactPhoneNumbe;
    private String salaryPlatform;
    private String login;
    private String bankName;
    private String bankCode;
    private String bankAccountNumber;
    private String accountHoldersName;
    private String cardType;
    private String entryFile;
    private String referralCode;
    private String linkUrl;
    /**
     * entryStatus, manageStatus and verifyStatus are independent Integers, and nothing here ties
     * one to another.
     */
    private Integer entryStatus;
    private Integer manageStatus;
    private Integer verifyStatus;
    private String entryDesc;
    private BigDecimal salary;
    private Date entryDate;
    private Date auditTime;
    private Long userId;
    private String userName;
    private String userIbNo;
    private Long roleId;
    private Long pid;
    private Integer salesType;
    private Long leaderId;
    private Date addTime;
}
