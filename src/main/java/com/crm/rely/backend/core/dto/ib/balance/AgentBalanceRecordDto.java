/*
 * Line for an ibNo with name, BigDecimal amount and balance, an integer type, comment and addTime.
 */
package com.crm.rely.backend.core.dto.ib.balance;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class AgentBalanceRecordDto {
    private Long id;
    private String ibNo;
    private String name;
    private BigDecimal amount;
    private BigDecimal balance;
    private Integer type;
    private String comment;
    private Date addTime;
}
