/*
 * Pairs a cardNo with a BigDecimal amount; no sign or minimum is enforced.
 */
package com.crm.rely.backend.core.entity.ucard;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class CardRechargeEntity {
    private String cardNo;
    private BigDecimal amount;
}
