/*
 * Holds totals of a BigDecimal amount and fee; @Data adds accessors.
 */
package com.crm.rely.backend.core.dto.ucard;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class CardRechargeOrderSumDto {
    private BigDecimal amount;
    private BigDecimal fee;
}
