/*
 * Holds one cardNo's BigDecimal balance and currency; @Data adds accessors.
 */
package com.crm.rely.backend.core.dto.wasabi;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class WasabiBalanceInfoDto {
    private String cardNo;
    private BigDecimal balance;
    private String currency;
}
