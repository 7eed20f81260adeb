/*
 * Holds an orderNo, a BigDecimal amount and a String status; @Data adds accessors.
 */
package com.crm.rely.backend.core.dto.wasabi;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class WasabiDepositDto {
    private String orderNo;
    private BigDecimal amount;
    private String status;
}
