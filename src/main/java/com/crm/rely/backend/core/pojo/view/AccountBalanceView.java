/*
 * One trading login's balance as a BigDecimal, with the platform the login is on.
 */
package com.crm.rely.backend.core.pojo.view;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class AccountBalanceView {
    private Long login;
    private String platform;
    private BigDecimal balance;
}
