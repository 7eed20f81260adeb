/*
 * Mirrors CardBlockchainRateConfigAddEntity plus an id; rate and fee stay BigDecimal, so decimals
 * are not rounded.
 */
package com.crm.rely.backend.core.entity.ucard;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class CardBlockchainRateConfigUpdateEntity {
    private Long id;
    private Long blockchainId;
    private BigDecimal rate;
    private BigDecimal fee;
}
