/*
 * Row linking follow and deal logins and cIds with dealRatio, dealCommission, agentRatio and
 * agentCommission, startEquity and endEquity, ibNo and the start and end times. Every number is a
 * Float.
 */
package com.crm.rely.backend.core.dto.follow.report;

import java.util.Date;

import lombok.Data;

@Data
public class FollowPeriodCommissionReportDto {
    private Long followLogin;
    private Long followCId;
    private Long dealLogin;
    private Long dealCId;
    private Float dealRatio;
    private Float dealCommission;
    private Float agentRatio;
    private Float agentCommission;
    private String ibNo;
    /**
     * A Float keeps about seven significant digits, so an equity of 123456.789 reads back as about
     * 123456.79.
     */
    private Float startEquity;
    private Float endEquity;
    private Date startTime;
    private Date endTime;
}
