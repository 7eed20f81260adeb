/*
 * Groups four BigDecimal fee and rate values under a cId; any of them may be null.
 */
package com.crm.rely.backend.core.entity.ucard;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class CardUserRateConfigEntity {
    private Long cId;
    private BigDecimal cardFee;
    private BigDecimal cardRechargeFeeRate;
    private BigDecimal globalFeeRate;
    private BigDecimal globalFixedFee;
}
