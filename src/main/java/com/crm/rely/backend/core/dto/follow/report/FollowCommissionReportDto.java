/*
 * Report row per dealLogin and followLogin between startTime and endTime, with ratios held as
 * Strings, profit and commissions as Float, an Integer clear code and ibNo.
 */
package com.crm.rely.backend.core.dto.follow.report;

import java.util.Date;

import lombok.Data;

@Data
public class FollowCommissionReportDto {
    private Long dealLogin;
    private Long followLogin;
    /**
     * distributionRatio and agentRatio are text, unlike the Float ratios in
     * FollowPeriodCommissionReportDto, so they must be parsed before any arithmetic.
     */
    private String distributionRatio;
    private Float followProfit;
    private Float dealCommission;
    private String agentRatio;
    private Float agentCommission;
    private Integer clear;
    private String ibNo;
    private Date startTime;
    private Date endTime;
}
