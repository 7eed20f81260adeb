/*
 * Lombok @Data row of one salesperson's figures: ids, names, entry and resign dates as Strings,
 * overall, current-month and month deposit, withdrawal and worth-deposit amounts as Float, and a
 * count of added customers. getInstance is a static factory that returns a fresh, empty instance.
 */
package com.crm.rely.backend.core.dto.ib.trade;

import lombok.Data;

@Data
public class TradeSalesPerformanceDto {
    private Long salesId;
    private Long cId;
    private String ibNo;
    private String salesName;
    private String leaderName;
    /**
     * Both entryDate and resignDate are Strings, so their format is whatever the caller supplies.
     */
    private String entryDate;
    private String resignDate;
    private Float depositAmount;
    private Float withdrawAmount;
    private Float worthDepositAmount;
    private Float curMonthDepositAmount;
    /**
     * The accessor names follow the field spelling as written, for example
     * getCurMonthdWithdrawAmount.
     */
    private Float curMonthdWithdrawAmount;
    private Float curMonthdWorthDepositAmount;
    private Integer curAddCustomNum;
    private Float monthDepositAmount;
    private Float monthdWorthDepositAmount;

    /**
     * Builds a new object on every call and caches nothing, so this is the same as calling the
     * constructor directly.
     */
    public static TradeSalesPerformanceDto getInstance() {
        return new TradeSalesPerformanceDto();
    }
}
