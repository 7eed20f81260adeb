/*
 * Links a cardTypeId to a BigDecimal amount, so decimal values stay exact.
 */
package com.crm.rely.backend.core.entity.ucard;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class CardRechargeDefaultAmountEntity {
    private Long cardTypeId;
    private BigDecimal amount;
}
