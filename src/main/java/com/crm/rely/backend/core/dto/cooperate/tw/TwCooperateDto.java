/*
 * One row of the tw cooperate report for an ibNo: Float figures from totalProfit through
 * finalProfit, including assBase and assRatio, tagged by summaryType and by a summaryDate held as
 * text.
 */
package com.crm.rely.backend.core.dto.cooperate.tw;

import lombok.Data;

@Data
public class TwCooperateDto {
    private Long id;
    private String ibNo;
    private Float totalProfit;
    private Float negativeProfit;
    private Float depositFee;
    private Float withdrawalFee;
    private Float rebate;
    private Float commission;
    private Float hidden;
    private Float sumRebate;
    private Float ptc;
    private Float depositComment;
    private Float settlementPl;
    private Float dba;
    private Float assBase;
    private Float assRatio;
    private Float finalProfit;
    private Integer summaryType;
    private String summaryDate;
}
