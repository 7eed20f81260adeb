/*
 * Request to freeze an amount of an agent balance. Validation needs a non-blank ibNo (null, empty
 * or whitespace-only fails) and a non-null amount; comment is optional.
 */
package com.crm.rely.backend.core.entity.ib.balance;

import java.math.BigDecimal;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class AgentBalanceFrozenAddEntity {
    @NotBlank(message = "ib_no_not_null")
    private String ibNo;
    @NotNull(message = "amount_not_null")
    private BigDecimal amount;
    private String comment;
}
