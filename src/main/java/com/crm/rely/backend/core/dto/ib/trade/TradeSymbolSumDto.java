/*
 * Holds the three Float columns of TradeSymbolDto, without the symbol.
 */
package com.crm.rely.backend.core.dto.ib.trade;

import lombok.Data;

@Data
public class TradeSymbolSumDto {
    private Float volume;
    private Float storage;
    private Float profit;
}
