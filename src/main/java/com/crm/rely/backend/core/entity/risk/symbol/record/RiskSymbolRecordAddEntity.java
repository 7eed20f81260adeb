/*
 * One record line with long and short swap values as exact BigDecimals and an integer coefficient;
 * it is the element type of the batch entity and the base of the single-add and update entities.
 */
package com.crm.rely.backend.core.entity.risk.symbol.record;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class RiskSymbolRecordAddEntity {
    private String symbol;
    private BigDecimal swapLong;
    private BigDecimal swapShort;
    private Integer coefficient;
}
