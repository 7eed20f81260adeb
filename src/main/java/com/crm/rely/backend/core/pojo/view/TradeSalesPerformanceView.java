/*
 * Performance row for one salesperson: entry and resign dates, leader name, and deposit,
 * withdrawal and worth-deposit amounts overall, for the current month and per month, plus the
 * number of customers added.
 */
package com.crm.rely.backend.core.pojo.view;

import java.util.Date;
import lombok.Data;

@Data
public class TradeSalesPerformanceView {
    private Long salesId;
    private Long cId;
    private String ibNo;
    private String salesName;
    private String leaderName;
    private Date entryDate;
    private Date resignDate;
    private Float depositAmount;
    private Float withdrawAmount;
    private Float worthDepositAmount;
    private Float curMonthDepositAmount;
    private Float curMonthdWithdrawAmount;
    private Float curMonthdWorthDepositAmount;
    private Integer curAddCustomNum;
    private Float monthDepositAmount;
    private Float monthdWorthDepositAmount;
}
