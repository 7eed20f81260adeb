/*
 * Pairs one symbol on a platform with a BigDecimal rate and add time.
 */
package com.crm.rely.backend.core.dto.risk.symbol.leverage.symbol;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class RiskSymbolLeverageSymbolDto {
    private Long id;
    private String platform;
    private String symbol;
    private BigDecimal rate;
    private Date addTime;
}
