/*
 * Two BigDecimal totals, balance and equity, with no key field.
 */
package com.crm.rely.backend.core.dto.ib.account;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class AccountInfoSumDto {
    private BigDecimal balance;
    private BigDecimal equity;
}
