/*
 * Maps a row of tw_cooperate_daily: for one ibNo, a set of Float figures running from totalProfit
 * through fees, rebate, commission, ptc, dba and the ass fields to finalProfit. Each row covers
 * startDate to endDate and is tagged with an Integer summaryType and a summaryDate.
 */
package com.crm.rely.backend.core.pojo.table;

import java.util.Date;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import lombok.Data;

@Data
@Entity
@Table(name = "tw_cooperate_daily")
public class TwCooperateDailyTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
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
