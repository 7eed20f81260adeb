/*
 * Requires a userId and a resignDate, each with its own message key; userName, resignReason and
 * the audit fields are optional.
 */
package com.crm.rely.backend.core.entity.user.info;

import javax.validation.constraints.NotNull;

import java.util.Date;

import lombok.Data;

@Data
public class UserResignAddEntity {
    @NotNull(message = "user_id_not_null")
    private Long userId;
    private String userName;
    @NotNull(message = "resign_date_not_null")
    private Date resignDate;
    private String resignReason;
    private String addIp;
    private Date addTime;
    private Long addUser;
}
