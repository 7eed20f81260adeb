/*
 * Holds the Float profit, openPrice and volume columns of TradePositionDto.
 */
package com.crm.rely.backend.core.dto.ib.trade;

import lombok.Data;

@Data
public class TradePositionSumDto {
    private Float profit;
    private Float openPrice;
    private Float volume;
}
