/*
 * Unvalidated amount, serial, login and callbackMq string. Amount may be null or of any sign.
 */
package com.crm.rely.backend.core.entity.finance.balance;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class FinanceBalanceAddEntity {
    private BigDecimal amount;
    private String serial;
    private Long login;
    private String callbackMq;
}
