/*
 * Holds a login-level revoke-credit rule: platform, login, status, note and add and modify times,
 * with no nested lists.
 */
package com.crm.rely.backend.core.dto.risk.revoke.credit.rule.login;

import java.util.Date;

import lombok.Data;

@Data
public class RiskRevokeCreditRuleLoginDto {
    private Long id;
    private String platform;
    private Long login;
    private Integer status;
    private String note;
    private Date addTime;
    private Date modifyTime;
}
