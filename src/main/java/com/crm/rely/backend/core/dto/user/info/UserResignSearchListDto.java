/*
 * Serializable row for one resignation: userId and userName, date, reason, an Integer manageStatus
 * with manageDesc, auditTime, addTime and a Long addUser. @Data adds accessors.
 */
package com.crm.rely.backend.core.dto.user.info;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class UserResignSearchListDto implements Serializable {
    private Long id;
    private Long userId;
    private String userName;
    private Date resignDate;
    private String resignReason;
    private Integer manageStatus;
    private String manageDesc;
    private Date auditTime;
    private Date addTime;
    private Long addUser;
}
