/*
 * Holds the platform for a login lookup; when validated, a blank value fails with key
 * platform_not_null.
 */
package com.crm.rely.backend.core.entity.risk.close.trade.login;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
public class RiskCloseTradeSearchLoginByPlatformEntity {
    @NotBlank(message = "platform_not_null")
    private String platform;
}
