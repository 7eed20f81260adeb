/*
 * Amount and both logins are required. The two login fields share login_not_null, and amount is
 * checked only for presence, not for sign.
 */
package com.crm.rely.backend.core.entity.finance.synonym.transfer;

import java.math.BigDecimal;
import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class FinanceSynonymTransferAddEntity {
    @NotNull(message = "amount_not_null")
    private BigDecimal amount;
    @NotNull(message = "login_not_null")
    private Long withdrawLogin;
    @NotNull(message = "login_not_null")
    private Long depositLogin;
}
