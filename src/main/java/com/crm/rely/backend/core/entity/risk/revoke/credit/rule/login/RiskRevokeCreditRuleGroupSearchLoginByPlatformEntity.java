/*
 * Holds the platform for a login lookup; when validated, a null or blank value fails with key
 * platform_not_null.
 */
package com.crm.rely.backend.core.entity.risk.revoke.credit.rule.login;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
public class RiskRevokeCreditRuleGroupSearchLoginByPlatformEntity {
    @NotBlank(message = "platform_not_null")
    private String platform;
}
