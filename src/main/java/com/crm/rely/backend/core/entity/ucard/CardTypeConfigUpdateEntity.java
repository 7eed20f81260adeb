/*
 * Carries an id with cardFee and rechargeFeeRate, both exact BigDecimal values.
 */
package com.crm.rely.backend.core.entity.ucard;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class CardTypeConfigUpdateEntity {
    private Long id;
    private BigDecimal cardFee;
    private BigDecimal rechargeFeeRate;
}
