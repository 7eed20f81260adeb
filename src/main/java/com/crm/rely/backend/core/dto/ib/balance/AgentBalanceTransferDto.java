/*
 * Links an ibNo to a login with a BigDecimal amount, status code, approveDesc and addTime.
 */
package com.crm.rely.backend.core.dto.ib.balance;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class AgentBalanceTransferDto {
    private Long id;
    private String ibNo;
    private Long login;
    private BigDecimal amount;
    private Integer status;
    private String approveDesc;
    private Date addTime;
}
