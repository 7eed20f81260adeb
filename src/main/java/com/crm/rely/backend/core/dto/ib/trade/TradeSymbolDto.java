/*
 * Lombok @Data row of Float volume, storage and profit for one symbol.
 */
package com.crm.rely.backend.core.dto.ib.trade;

import lombok.Data;

@Data
public class TradeSymbolDto {
    private String symbol;
    private Float volume;
    private Float storage;
    private Float profit;
}
