/*
 * Holds the Float volume, openPrice and commission columns of TradeSalesStockCommissionDto.
 */
package com.crm.rely.backend.core.dto.ib.trade;

import lombok.Data;

@Data
public class TradeSalesStockCommissionSumDto {
    private Float volume;
    private Float openPrice;
    private Float commission;
}
