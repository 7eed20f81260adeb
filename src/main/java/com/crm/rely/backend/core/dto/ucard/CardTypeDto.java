/*
 * Names a card type and gives it a BigDecimal cardFee and rechargeFeeRate; @Data adds accessors.
 */
package com.crm.rely.backend.core.dto.ucard;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class CardTypeDto {
    private Long id;
    private String name;
    private BigDecimal cardFee;
    private BigDecimal rechargeFeeRate;
}
