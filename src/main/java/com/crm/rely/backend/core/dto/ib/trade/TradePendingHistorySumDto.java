/*
 * Holds the nine Float columns of TradePendingHistoryDto: volume, open and close price, sl, tp,
 * profit, commission, storage and totalProfit.
 */
package com.crm.rely.backend.core.dto.ib.trade;

import lombok.Data;

@Data
public class TradePendingHistorySumDto {
    private Float volume;
    private Float openPrice;
    private Float closePrice;
    private Float sl;
    private Float tp;
    private Float profit;
    private Float commission;
    private Float storage;
    private Float totalProfit;
}
