/*
 * Holds a BigDecimal rate and fee next to a Long blockchainId; BigDecimal keeps both values exact.
 */
package com.crm.rely.backend.core.dto.ucard;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class CardBlockchainRateConfigDto {
    private Long id;
    private Long blockchainId;
    private BigDecimal rate;
    private BigDecimal fee;
}
