/*
 * Withdrawal row for a cId and login: name, BigDecimal amount, channelCode, three independent
 * integer codes (status, withdrawStatus, mtStatus), serial, approveDesc and addTime.
 */
package com.crm.rely.backend.core.dto.finance.withdraw;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class FinanceWithdrawDto {
    private Long id;
    private Long cId;
    private Long login;
    private String name;
    private BigDecimal amount;
    private String channelCode;
    private Integer status;
    private Integer withdrawStatus;
    private Integer mtStatus;
    private String serial;
    private String approveDesc;
    private Date addTime;
}
