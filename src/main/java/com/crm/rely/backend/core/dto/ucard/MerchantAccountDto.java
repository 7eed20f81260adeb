/*
 * Holds one currency's BigDecimal balance; @Data adds accessors and equality.
 */
package com.crm.rely.backend.core.dto.ucard;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class MerchantAccountDto {
    private String currency;
    private BigDecimal balance;
}
