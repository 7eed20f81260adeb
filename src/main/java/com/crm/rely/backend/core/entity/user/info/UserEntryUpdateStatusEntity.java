/*
 * Carries entryStatus, manageStatus and entryDesc for an id, followed by account settings such as
 * roleId, groupId and the Integer flags valid, ipLimit, commissionApproval and hide, plus audit
 * fields; no field is validated, so any may be null.
 */
package com.crm.rely.backend.core.entity.user.info;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * An HR or management decision; on management's pass the rest fills the new manager's account.
 */
@Data
public class UserEntryUpdateStatusEntity {
    private Long id;
    private Integer entryStatus;
    private Integer manageStatus;
    private String entryDesc;
    private String googleEmail;
    private BigDecimal salary;
    private Date entryDate;
    private Long userId;
    private String userName;
    private String userIbNo;
    private String referralCode;
    private Long roleId;
    private Long pid;
    private Integer salesType;
    private Long leaderId;
    private String ibNo;
    private String salaryPlatform;
    private Long groupId;
    private Integer valid;
    private Integer ipLimit;
    private Integer commissionApproval;
    private Integer hide;
    /**
     * username differs from userName only by case; Lombok gives them distinct accessors,
     * getUsername and getUserName.
     */
    private String username;
    private String addIp;
    private Date addTime;
    private Long addUser;
}
