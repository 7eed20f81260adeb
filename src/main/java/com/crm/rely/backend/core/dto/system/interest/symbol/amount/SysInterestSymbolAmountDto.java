/*
 * Pairs a code String with a BigDecimal amount and remark.
 */
package com.crm.rely.backend.core.dto.system.interest.symbol.amount;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class SysInterestSymbolAmountDto {
    private Long id;
    private String code;
    private BigDecimal amount;
    private String remark;
}
