/*
 * Same sendCurrency and payoutCurrency pair as GlobalExchangeRateEntity, as a separate type.
 */
package com.crm.rely.backend.core.entity.ucard;

import lombok.Data;

@Data
public class GlobalQueryExchangeRateEntity {
    private String sendCurrency;
    private String payoutCurrency;
}
