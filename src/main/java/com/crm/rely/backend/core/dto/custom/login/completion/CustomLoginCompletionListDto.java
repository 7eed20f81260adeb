/*
 * Holds a login's platform, an integer status, BigDecimal balance and amount, a serial string and
 * addTime.
 */
package com.crm.rely.backend.core.dto.custom.login.completion;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class CustomLoginCompletionListDto {
    private Long id;
    private Long login;
    private String platform;
    private Integer status;
    private BigDecimal balance;
    private BigDecimal amount;
    private String serial;
    private Date addTime;
}
