/*
 * Same five fields as GlobalCreateOrderEntity in another order; sendAmount stays exact as a
 * BigDecimal.
 */
package com.crm.rely.backend.core.entity.ucard;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class GlobalPaymentEntity {
    private Long cId;
    private String sendCurrency;
    private BigDecimal sendAmount;
    private String payoutCurrency;
    private Long receiverId;
}
