/*
 * Holds one symbol row under symbolId with BigDecimal swapLong and swapShort and an Integer
 * coefficient.
 */
package com.crm.rely.backend.core.dto.risk.symbol.record;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class RiskSymbolRecordDto {
    private Long id;
    private Long symbolId;
    private String symbol;
    private BigDecimal swapLong;
    private BigDecimal swapShort;
    private Integer coefficient;
}
