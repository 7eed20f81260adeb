/*
 * Holds a salesId's Float deposit, reward and rewardAmountSum values, two Integer counts and a
 * subIndex.
 */
package com.crm.rely.backend.core.dto.sales;

import lombok.Data;

@Data
public class SalesRewardStatisticsDto {
    private Long salesId;
    private String salesName;
    private Float depositAmount;
    private Integer depositCustomNum;
    private Integer tradeCustomNum;
    private Float rewardAmount;
    private Float rewardAmountSum;
    private Integer subIndex;
}
