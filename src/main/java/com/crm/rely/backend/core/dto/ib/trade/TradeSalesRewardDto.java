/*
 * Lombok @Data row of one salesperson's reward figures: ids, ibNo, name, Float deposit,
 * withdrawal, agent-withdrawal and worth-deposit amounts, and Integer counts of added and real
 * customers. getInstance returns a fresh, empty instance.
 */
package com.crm.rely.backend.core.dto.ib.trade;

import lombok.Data;

@Data
public class TradeSalesRewardDto {
    private Long salesId;
    private Long cId;
    private String ibNo;
    private String name;
    private Float depositAmount;
    private Float withdrawAmount;
    private Float agentWithdrawAmount;
    private Float worthDepositAmount;
    private Integer addCustomNum;
    private Integer realCustomNum;

    /**
     * Returns a new object on every call, the same as calling new TradeSalesRewardDto().
     */
    public static TradeSalesRewardDto getInstance() {
        return new TradeSalesRewardDto();
    }
}
