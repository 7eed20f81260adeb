/*
 * Links one platform login to a revoke-credit rule through revokeCreditRuleId.
 */
package com.crm.rely.backend.core.dto.risk.revoke.credit.rule.exclude.login;

import lombok.Data;

@Data
public class RiskRevokeCreditRuleExcludeLoginDto {
    private Long id;
    private Long revokeCreditRuleId;
    private String platform;
    private Long login;
}
