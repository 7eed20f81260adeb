/*
 * Holds the owning arrayId plus the symbol, cmd and integer volume for one new record.
 */
package com.crm.rely.backend.core.entity.risk.copy.trade.array.record;

import lombok.Data;

@Data
public class RiskCopyTradeArrayRecordAddEntity {
    private Long arrayId;
    private String symbol;
    private Integer cmd;
    private Integer volume;
}
