/*
 * Pairs send and payout currencies; exchangeRate is a String, so parse it before any arithmetic.
 */
package com.crm.rely.backend.core.dto.ucard;

import lombok.Data;

@Data
public class GlobalExchangeRateDto {
    private String sendCurrency;
    private String payoutCurrency;
    private String exchangeRate;
}
