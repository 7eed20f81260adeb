/*
 * Login and amount are required, platform is not. Amount is only null-checked, so zero or negative
 * values pass.
 */
package com.crm.rely.backend.core.entity.finance.trade.interest;

import java.math.BigDecimal;
import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class FinanceTradeInterestAddEntity {
    @NotNull(message = "login_not_null")
    private Long login;
    private String platform;
    @NotNull(message = "amount_not_null")
    private BigDecimal amount;
}
