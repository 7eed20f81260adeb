/*
 * Holds the platform, name, integer status and a note for one add request.
 */
package com.crm.rely.backend.core.entity.risk.symbol.gtc.pending;

import lombok.Data;

@Data
public class RiskSymbolGtcPendingAddEntity {
    private String platform;
    private String name;
    private Integer status;
    private String note;
}
