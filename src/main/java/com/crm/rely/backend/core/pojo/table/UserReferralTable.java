/*
 * JPA entity for user_referral: one referrer's user id, name, email and code, stored beside two
 * counts.
 */
package com.crm.rely.backend.core.pojo.table;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * A referrer's code with the number of people referred and of those who joined.
 */
@Data
@Entity
@Table(name = "user_referral")
public class UserReferralTable implements Serializable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long referralUserId;
    private String referralName;
    private String email;
    private String referralCode;
    private Integer referralNum;
    /**
     * Both counts are nullable Integers, so a new instance starts with null in each rather than
     * zero, and the two are stored independently.
     */
    private Integer referralSuccessNum;
    private Date addTime;
}
