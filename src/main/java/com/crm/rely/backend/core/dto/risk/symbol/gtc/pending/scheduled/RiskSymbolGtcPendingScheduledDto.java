/*
 * Holds a platform-wide entry with an Integer status, an executeTime and add time, naming no
 * symbol.
 */
package com.crm.rely.backend.core.dto.risk.symbol.gtc.pending.scheduled;

import java.util.Date;

import lombok.Data;

@Data
public class RiskSymbolGtcPendingScheduledDto {
    private Long id;
    private String platform;
    private Integer status;
    private Date executeTime;
    private Date addTime;
}
