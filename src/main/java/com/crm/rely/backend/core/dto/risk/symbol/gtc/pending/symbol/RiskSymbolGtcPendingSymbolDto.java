/*
 * Carries one symbol on a platform with its add time.
 */
package com.crm.rely.backend.core.dto.risk.symbol.gtc.pending.symbol;

import java.util.Date;

import lombok.Data;

@Data
public class RiskSymbolGtcPendingSymbolDto {
    private Long id;
    private String platform;
    private String symbol;
    private Date addTime;
}
