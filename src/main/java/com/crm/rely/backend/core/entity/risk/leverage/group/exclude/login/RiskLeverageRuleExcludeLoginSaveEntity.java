/*
 * Pairs a platform with one excluded login number.
 */
package com.crm.rely.backend.core.entity.risk.leverage.group.exclude.login;

import lombok.Data;

@Data
public class RiskLeverageRuleExcludeLoginSaveEntity {
    private String platform;
    private Long login;
}
