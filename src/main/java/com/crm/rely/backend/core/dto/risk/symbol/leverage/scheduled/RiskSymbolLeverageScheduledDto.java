/*
 * Holds a platform-wide BigDecimal rate with executeTime and add time; it names no symbol.
 */
package com.crm.rely.backend.core.dto.risk.symbol.leverage.scheduled;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class RiskSymbolLeverageScheduledDto {
    private Long id;
    private String platform;
    private BigDecimal rate;
    private Date executeTime;
    private Date addTime;
}
