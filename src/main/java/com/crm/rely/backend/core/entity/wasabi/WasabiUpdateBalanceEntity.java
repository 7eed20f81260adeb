/*
 * Carries a cId, a BigDecimal amount and an Integer type code together; Lombok generates the
 * accessors.
 */
package com.crm.rely.backend.core.entity.wasabi;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class WasabiUpdateBalanceEntity {
    private Long cId;
    private BigDecimal amount;
    private Integer type;
}
