/*
 * Pairs a card number with a BigDecimal amount; Lombok generates the accessors and equality.
 */
package com.crm.rely.backend.core.entity.wasabi;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class WasabiWithdrawEntity {
    private String cardNo;
    private BigDecimal amount;
}
