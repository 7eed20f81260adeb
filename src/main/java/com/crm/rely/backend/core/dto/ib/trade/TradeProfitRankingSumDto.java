/*
 * Holds only the Float volume and profit columns of TradeProfitRankingDto.
 */
package com.crm.rely.backend.core.dto.ib.trade;

import lombok.Data;

@Data
public class TradeProfitRankingSumDto {
    private Float volume;
    private Float profit;
}
