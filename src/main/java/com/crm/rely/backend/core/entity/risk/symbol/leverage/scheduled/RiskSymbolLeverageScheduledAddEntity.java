/*
 * Holds the platform and a BigDecimal rate together with an executeTime held as java.util.Date.
 */
package com.crm.rely.backend.core.entity.risk.symbol.leverage.scheduled;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class RiskSymbolLeverageScheduledAddEntity {
    private String platform;
    private BigDecimal rate;
    private Date executeTime;
}
