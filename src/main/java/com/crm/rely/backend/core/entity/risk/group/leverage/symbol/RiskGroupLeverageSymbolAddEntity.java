/*
 * Holds the platform, group code, symbol and integer leverage for one per-symbol record.
 */
package com.crm.rely.backend.core.entity.risk.group.leverage.symbol;

import lombok.Data;

@Data
public class RiskGroupLeverageSymbolAddEntity {
    private String platform;
    private String groupCode;
    private String symbol;
    private Integer leverage;
}
