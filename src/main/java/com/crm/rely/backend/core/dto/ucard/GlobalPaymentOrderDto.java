/*
 * Holds one payment order's id, merchantOrderNo, BigDecimal sendAmount and String status; @Data
 * adds accessors.
 */
package com.crm.rely.backend.core.dto.ucard;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class GlobalPaymentOrderDto {
    private Long id;
    private String merchantOrderNo;
    private BigDecimal sendAmount;
    private String status;
}
