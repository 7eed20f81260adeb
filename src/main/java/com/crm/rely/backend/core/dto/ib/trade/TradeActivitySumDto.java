/*
 * Holds the numeric fields of TradeActivityDto, including passCount and rejectCount, but without
 * the rate strings, the custom strings and addTime. Every field is a boxed wrapper, so an unset
 * value is null, and unboxing it into a primitive throws NullPointerException.
 */
package com.crm.rely.backend.core.dto.ib.trade;

import lombok.Data;

@Data
public class TradeActivitySumDto {
    private Integer mt4Count;
    /**
     * Lombok's accessors for this field are getMt5count and setMt5count.
     */
    private Integer mt5count;
    private Integer passCount;
    private Integer rejectCount;
    private Integer processingCount;
    private Integer completedCount;
    private Double maxWinRate;
    private Double minWinRate;
    private Double sumVolume;
    private Double maxVolume;
    private Double minVolume;
    private Double sumDeposit;
    private Double sumWithdraw;
    private Integer depositCount;
    private Integer withdrawalCount;
    private Double sumRebateAmount;
    private Double sumCommissionAmount;
    private Double sumTradeCommission;
    private Double sumSalesCommission;
}
