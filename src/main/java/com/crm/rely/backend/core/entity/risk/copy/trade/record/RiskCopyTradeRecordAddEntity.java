/*
 * Holds the owning copyTradeId plus the symbol, cmd and integer volume for one new record.
 */
package com.crm.rely.backend.core.entity.risk.copy.trade.record;

import lombok.Data;

@Data
public class RiskCopyTradeRecordAddEntity {
    private Long copyTradeId;
    private String symbol;
    private Integer cmd;
    private Integer volume;
}
