/*
 * Input for adding a rate for one symbol on one platform; the rate is a BigDecimal, so decimal
 * values keep their exact scale.
 */
package com.crm.rely.backend.core.entity.risk.symbol.leverage.symbol;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class RiskSymbolLeverageSymbolAddEntity {
    private String platform;
    private String symbol;
    private BigDecimal rate;
}
