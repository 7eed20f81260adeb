/*
 * Maps a row of user_entry, one person's onboarding record: names, gender, birthday, nationality
 * and contact details, the salary platform, login and bank data, an uploaded entry file, referral
 * code and link, the entry, manage and verify statuses, salary and dates, and the user, role, pid,
 * sales type and leader filled in for the person. It implements Serializable, and the database
 * generates id on insert.
 */
package com.crm.rely.backend.core.pojo.table;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * An onboarding: entryStatus 1 to fill in, 2 filled in, 3 passed by HR; manageStatus 1 at HR, 2 at management, 3 passed, 4 refused.
 */
@Data
@Entity
@Table(name = "user_entry")
public class UserEntryTable implements Serializable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String serial;
    private Long hareId;
    private String entryName;
    private String firstName;
    private String lastName;
    private String englishName;
    private Integer gender;
    /**
     * birthday is a String, unlike entryDate and auditTime, which are Date, so its format is
     * whatever the writer stores.
     */
    private String birthday;
    private String nationality;
    private String country;
    private String email;
    private String googleEmail;
    private String googlePassword;
    private String callingCode;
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
    private String applicantId;
    private String referralCode;
    private String linkUrl;
    /**
     * The statuses are plain Integers with no enum or check in this class, so it holds any number;
     * the meanings of the listed values come from the class comment.
     */
    private Integer entryStatus;
    private Integer manageStatus;
    private Integer verifyStatus;
    private String entryDesc;
    /**
     * salary is a BigDecimal, so it keeps exact decimal digits.
     */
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
    private String addIp;
    private Date addTime;
    private Long addUser;
}
