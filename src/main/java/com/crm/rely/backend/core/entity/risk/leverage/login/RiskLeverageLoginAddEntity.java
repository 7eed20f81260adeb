/*
 * Add request for one login record; when validated, platform must be non-blank and login non-null,
 * while status, note, the equity-band rules and addTime are unchecked.
 */
package com.crm.rely.backend.core.entity.risk.leverage.login;

import com.crm.rely.backend.core.entity.risk.leverage.login.rule.RiskLeverageLoginRuleSaveEntity;

import java.util.Date;
import java.util.List;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class RiskLeverageLoginAddEntity {
    @NotBlank(message = "platform_not_null")
    private String platform;
    @NotNull(message = "login_not_null")
    private Long login;
    private Integer status;
    private String note;
    private List<RiskLeverageLoginRuleSaveEntity> rules;
    private Date addTime;
}
