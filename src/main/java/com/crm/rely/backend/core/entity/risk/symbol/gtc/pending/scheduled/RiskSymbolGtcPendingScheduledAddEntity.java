/*
 * Holds the platform and integer status together with an executeTime held as java.util.Date.
 */
package com.crm.rely.backend.core.entity.risk.symbol.gtc.pending.scheduled;

import java.util.Date;

import lombok.Data;

@Data
public class RiskSymbolGtcPendingScheduledAddEntity {
    private String platform;
    private Integer status;
    private Date executeTime;
}
