/*
 * Login is the only required field. Platform, status and addTime pass validation when null.
 */
package com.crm.rely.backend.core.entity.custom.login.completion;

import lombok.Data;

import java.util.Date;
import javax.validation.constraints.NotNull;

@Data
public class CustomLoginCompletionAddEntity {
    @NotNull(message = "login_not_null")
    private Long login;
    private String platform;
    private Integer status;
    private Date addTime;
}
