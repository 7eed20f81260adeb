/*
 * Row of ibNo, name, BigDecimal amount and addTime, without an id or status.
 */
package com.crm.rely.backend.core.dto.ib.balance;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class AgentBalanceWithdrawalDto {
    private String ibNo;
    private String name;
    private BigDecimal amount;
    private Date addTime;
}
