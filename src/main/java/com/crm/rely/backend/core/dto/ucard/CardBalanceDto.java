/*
 * Holds one cardNo's BigDecimal balance and its currency; @Data adds accessors.
 */
package com.crm.rely.backend.core.dto.ucard;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class CardBalanceDto {
    private String cardNo;
    private BigDecimal balance;
    private String currency;
}
