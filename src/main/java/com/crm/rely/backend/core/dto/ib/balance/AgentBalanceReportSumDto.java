/*
 * A pair of BigDecimal totals, amount and balance, with no key or date.
 */
package com.crm.rely.backend.core.dto.ib.balance;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class AgentBalanceReportSumDto {
    private BigDecimal amount;
    private BigDecimal balance;
}
