/*
 * Requires a login, reported as login_not_null when it is absent. Platform, remark, addTime and
 * addUser are unconstrained.
 */
package com.crm.rely.backend.core.entity.custom.login.actual;

import lombok.Data;

import java.util.Date;
import javax.validation.constraints.NotNull;

@Data
public class CustomLoginActualSimulateAddEntity {
    @NotNull(message = "login_not_null")
    private Long login;
    private String platform;
    private String remark;
    private Date addTime;
    private Long addUser;
}
