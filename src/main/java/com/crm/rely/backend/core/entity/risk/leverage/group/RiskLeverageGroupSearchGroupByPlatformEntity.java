/*
 * Holds the platform for a group lookup; when validated, a blank value fails with key
 * platform_not_null.
 */
package com.crm.rely.backend.core.entity.risk.leverage.group;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
public class RiskLeverageGroupSearchGroupByPlatformEntity {
    @NotBlank(message = "platform_not_null")
    private String platform;
}
