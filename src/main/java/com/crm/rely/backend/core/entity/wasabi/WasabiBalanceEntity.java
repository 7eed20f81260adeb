/*
 * Pairs a cardNo with an exact BigDecimal amount; nothing here checks its sign.
 */
package com.crm.rely.backend.core.entity.wasabi;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class WasabiBalanceEntity {
    private String cardNo;
    private BigDecimal amount;
}
