/*
 * JPA entity for one row of user_hire. It holds a hiring applicant's names, contact details,
 * uploaded file reference, referral code, status and description, plus the user who added the row,
 * the IP it came from and the time it was added.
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
 * A hiring: hireStatus 1 new, 2 in progress, 3 hired (an onboarding is made), 4 not hired.
 */
@Data
@Entity
@Table(name = "user_hire")
public class UserHireTable implements Serializable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String hireName;
    private String firstName;
    private String lastName;
    private String email;
    private String callingCode;
    private String phoneNumbe;
    private String hireFile;
    private String referralCode;
    /**
     * Holds the codes listed in the class comment, and stays null until one is set.
     */
    private Integer hireStatus;
    private String hireDesc;
    private String addIp;
    private Date addTime;
    private Long addUser;
}
