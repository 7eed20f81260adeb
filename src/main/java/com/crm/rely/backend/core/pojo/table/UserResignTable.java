/*
 * JPA entity for user_resign: a user's resignation date and reason, the manager's status and note,
 * an audit time, and the fields recording who added the row, from which IP and when.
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
 * A resignation: manageStatus 1 waiting, 2 approved, 3 refused.
 */
@Data
@Entity
@Table(name = "user_resign")
public class UserResignTable implements Serializable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long userId;
    private String userName;
    private Date resignDate;
    private String resignReason;
    private Integer manageStatus;
    private String manageDesc;
    /**
     * Kept apart from addTime, so the time the request was entered and the audit time are stored
     * separately.
     */
    private Date auditTime;
    private String addIp;
    private Date addTime;
    private Long addUser;
}
