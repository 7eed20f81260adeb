/*
 * Holds the platform, name, a BigDecimal rate and a note for one add request.
 */
package com.crm.rely.backend.core.entity.risk.symbol.leverage;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class RiskSymbolLeverageAddEntity {
    private String platform;
    private String name;
    private BigDecimal rate;
    private String note;
}
