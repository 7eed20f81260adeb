/*
 * Holds the eight Float columns of TradePendingDto; it has no commission because TradePendingDto
 * has none.
 */
package com.crm.rely.backend.core.dto.ib.trade;

import lombok.Data;

@Data
public class TradePendingSumDto {
    private Float volume;
    private Float openPrice;
    private Float closePrice;
    private Float sl;
    private Float tp;
    private Float profit;
    private Float storage;
    private Float totalProfit;
}
