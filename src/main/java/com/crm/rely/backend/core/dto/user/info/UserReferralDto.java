package com.crm.rely.backend.core.dto.user.info;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * A referrer; in the list of joined people, one row a person who joined with the code (entryName, entryDate).
 */
@Data
public class UserReferralDto implements Serializable {
    private Long id;
    private Long referralUserId;
    private String referralName;
    private String email;
    private String referralCode;
    private Integer referralNum;
    private Integer referralSuccessNum;
    private Date addTime;
    private String entryName;
    private String googleEmail;
    private Date entryDate;
}
