/*
 * Lombok @Data row of activity figures: processing and completed counts, win-rate and volume
 * extremes, deposit and withdrawal totals, counts and rates, two custom strings and four
 * commission totals. It has the same fields as TradeActivityDollarDto, but Lombok's equals checks
 * the class, so an instance of one never equals an instance of the other.
 */
package com.crm.rely.backend.core.dto.ib.trade;

import lombok.Data;

@Data
public class TradeActivityMonthlyDto {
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
    private String depoistRate;
    private Integer withdrawalCount;
    private String withdrawalRate;
    private String companyCustom;
    private String agentCustom;
    private Double sumRebateAmount;
    private Double sumCommissionAmount;
    private Double sumTradeCommission;
    private Double sumSalesCommission;
    /**
     * addTime is a String, so no date handling happens here.
     */
    private String addTime;
}
