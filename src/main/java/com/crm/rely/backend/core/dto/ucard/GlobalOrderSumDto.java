/*
 * Holds BigDecimal totals of sendAmount and fee; @Data adds accessors.
 */
package com.crm.rely.backend.core.dto.ucard;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class GlobalOrderSumDto {
    private BigDecimal sendAmount;
    private BigDecimal fee;
}
