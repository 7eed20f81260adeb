/*
 * Wraps a single BigDecimal amount that stays null until it is set.
 */
package com.crm.rely.backend.core.dto.ib.balance;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class AgentBalanceWithdrawalSumDto {
    private BigDecimal amount;
}
