/*
 * Carries an id, a BigDecimal amount, a CustomWalletSourceEnum source and a remark. Validation
 * requires only id and amount to be non-null, so a zero or negative amount still passes.
 */
package com.crm.rely.backend.core.entity.custom.info;

import com.crm.rely.backend.core.constant.CustomWalletSourceEnum;
import lombok.Data;

import java.math.BigDecimal;
import javax.validation.constraints.NotNull;

@Data
public class CustomInfoUpdateBalanceEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    @NotNull(message = "parameter_error")
    private BigDecimal amount;
    private CustomWalletSourceEnum source;
    private String remark;
}
