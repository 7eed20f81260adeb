/*
 * Pairs a cardNo with an activationCode string; @Data adds accessors and equality.
 */
package com.crm.rely.backend.core.dto.wasabi;

import lombok.Data;

@Data
public class WasabiThird3dsTransactionDto {
    private String cardNo;
    private String activationCode;
}
