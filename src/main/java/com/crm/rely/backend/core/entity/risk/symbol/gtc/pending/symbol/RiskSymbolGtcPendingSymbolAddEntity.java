/*
 * Holds the platform and symbol for one add request.
 */
package com.crm.rely.backend.core.entity.risk.symbol.gtc.pending.symbol;

import lombok.Data;

@Data
public class RiskSymbolGtcPendingSymbolAddEntity {
    private String platform;
    private String symbol;
}
