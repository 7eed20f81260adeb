/*
 * Links a rate and a fee, both exact BigDecimal values, to a blockchainId.
 */
package com.crm.rely.backend.core.entity.ucard;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class CardBlockchainRateConfigAddEntity {
    private Long blockchainId;
    private BigDecimal rate;
    private BigDecimal fee;
}
