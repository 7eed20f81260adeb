/*
 * Request to add an amount for a code. The code must be non-blank and the amount non-null, while
 * remark is optional.
 */
package com.crm.rely.backend.core.entity.system.interest.symbol.amount;

import lombok.Data;

import java.math.BigDecimal;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@Data
public class SysInterestSymbolAmountAddEntity {
    @NotBlank(message = "code_not_null")
    private String code;
    /**
     * BigDecimal keeps the sent decimal exactly, and no constraint limits its sign or scale.
     */
    @NotNull(message = "amount_not_null")
    private BigDecimal amount;
    private String remark;
}
