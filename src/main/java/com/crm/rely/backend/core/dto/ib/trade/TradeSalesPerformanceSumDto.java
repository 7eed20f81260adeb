/*
 * Holds the nine numeric columns of TradeSalesPerformanceDto and none of its identifiers, names or
 * dates. Its static getInstance factory returns a new, empty object whose fields are all null
 * until they are set.
 */
package com.crm.rely.backend.core.dto.ib.trade;

import lombok.Data;

@Data
public class TradeSalesPerformanceSumDto {
    private Float depositAmount;
    private Float withdrawAmount;
    private Float worthDepositAmount;
    private Float curMonthDepositAmount;
    private Float curMonthdWithdrawAmount;
    private Float curMonthdWorthDepositAmount;
    private Integer curAddCustomNum;
    private Float monthDepositAmount;
    private Float monthdWorthDepositAmount;

    /**
     * Every call returns a separate new instance, and no shared state is kept.
     */
    public static TradeSalesPerformanceSumDto getInstance() {
        return new TradeSalesPerformanceSumDto();
    }
}
