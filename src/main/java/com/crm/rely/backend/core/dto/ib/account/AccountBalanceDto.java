/*
 * Snapshot for one login: balance, equity, credit and floating as BigDecimal, plus an Integer
 * leverage.
 */
package com.crm.rely.backend.core.dto.ib.account;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class AccountBalanceDto {
    private Long login;
    private BigDecimal balance;
    private BigDecimal equity;
    private BigDecimal credit;
    private BigDecimal floating;
    private Integer leverage;
}
