/*
 * Input for adding one agent balance record with ib number, BigDecimal amount, integer type and
 * comment.
 */
package com.crm.rely.backend.core.entity.ib.balance;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class AgentBalanceRecordAddEntity {
    private String ibNo;
    private BigDecimal amount;
    private Integer type;
    private String comment;
}
