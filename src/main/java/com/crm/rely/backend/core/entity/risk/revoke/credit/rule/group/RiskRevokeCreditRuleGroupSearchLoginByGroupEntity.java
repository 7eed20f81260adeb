/*
 * Holds the platform and group name for a login lookup; when validated, each must be non-blank and
 * reports its own message key.
 */
package com.crm.rely.backend.core.entity.risk.revoke.credit.rule.group;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
public class RiskRevokeCreditRuleGroupSearchLoginByGroupEntity {
    @NotBlank(message = "platform_not_null")
    private String platform;
    @NotBlank(message = "group_name_not_null")
    private String groupName;
}
