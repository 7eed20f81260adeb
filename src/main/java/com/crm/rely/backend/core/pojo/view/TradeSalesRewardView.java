/*
 * Reward figures for a salesperson: deposit, withdrawal, agent withdrawal and worth-deposit
 * amounts, plus counts of added customers and real customers.
 */
package com.crm.rely.backend.core.pojo.view;

import lombok.Data;

@Data
public class TradeSalesRewardView {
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
}
