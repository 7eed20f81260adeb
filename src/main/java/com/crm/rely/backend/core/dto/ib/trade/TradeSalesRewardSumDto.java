/*
 * Holds the six numeric columns of TradeSalesRewardDto, without salesId, cId, ibNo or name.
 */
package com.crm.rely.backend.core.dto.ib.trade;

import lombok.Data;

@Data
public class TradeSalesRewardSumDto {
    private Float depositAmount;
    private Float withdrawAmount;
    private Float agentWithdrawAmount;
    private Float worthDepositAmount;
    private Integer addCustomNum;
    private Integer realCustomNum;

    /**
     * Every call returns a new instance, so callers never share one.
     */
    public static TradeSalesRewardSumDto getInstance() {
        return new TradeSalesRewardSumDto();
    }
}
