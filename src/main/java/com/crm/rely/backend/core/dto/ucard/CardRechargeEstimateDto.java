/*
 * Holds a BigDecimal amount, fee and receiveAmount; nothing in this class computes receiveAmount
 * from the other two.
 */
package com.crm.rely.backend.core.dto.ucard;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class CardRechargeEstimateDto {
    private BigDecimal amount;
    private BigDecimal fee;
    private BigDecimal receiveAmount;
}
