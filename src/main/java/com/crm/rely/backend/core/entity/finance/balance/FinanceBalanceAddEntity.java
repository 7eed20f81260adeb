package com.crm.rely.backend.core.entity.finance.balance;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class FinanceBalanceAddEntity {
    private Long login;
    private BigDecimal amount;
    private String serial;
    private String callbackMq;
}
