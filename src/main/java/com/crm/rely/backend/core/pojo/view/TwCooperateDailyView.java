/*
 * Profit summary for an IB over the period from startDate to endDate. It holds profit, fee, rebate
 * and commission components as Float, then settlementPl, dba, assBase, assRatio and finalProfit,
 * tagged by summaryType and summaryDate.
 */
package com.crm.rely.backend.core.pojo.view;

import java.util.Date;
import lombok.Data;

@Data
public class TwCooperateDailyView {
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
    private Date summaryDate;
    private Date startDate;
    private Date endDate;
}
