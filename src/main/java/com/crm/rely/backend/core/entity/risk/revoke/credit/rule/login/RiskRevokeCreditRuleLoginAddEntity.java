/*
 * Add request for one login record; when validated, platform must be non-blank and login non-null,
 * while status, note and addTime are unchecked.
 */
package com.crm.rely.backend.core.entity.risk.revoke.credit.rule.login;

import java.util.Date;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class RiskRevokeCreditRuleLoginAddEntity {
    @NotBlank(message = "platform_not_null")
    private String platform;
    @NotNull(message = "login_not_null")
    private Long login;
    private Integer status;
    private String note;
    private Date addTime;
}
