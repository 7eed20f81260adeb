/*
 * Holds the platform for a group lookup; when validated, a null, empty or whitespace-only value
 * fails with message key platform_not_null.
 */
package com.crm.rely.backend.core.entity.risk.close.trade.group;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
public class RiskCloseTradeGroupSearchGroupByPlatformEntity {
    @NotBlank(message = "platform_not_null")
    private String platform;
}
