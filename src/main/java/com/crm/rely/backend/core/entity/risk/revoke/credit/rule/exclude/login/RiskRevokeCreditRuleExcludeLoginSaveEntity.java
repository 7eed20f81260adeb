/*
 * Pairs a platform with one excluded login number.
 */
package com.crm.rely.backend.core.entity.risk.revoke.credit.rule.exclude.login;

import lombok.Data;

@Data
public class RiskRevokeCreditRuleExcludeLoginSaveEntity {
    private String platform;
    private Long login;
}
