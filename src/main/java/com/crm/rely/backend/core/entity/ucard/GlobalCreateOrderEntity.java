/*
 * Pairs a BigDecimal sendAmount in sendCurrency with a payoutCurrency and receiverId under a cId;
 * nothing is validated.
 */
package com.crm.rely.backend.core.entity.ucard;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class GlobalCreateOrderEntity {
    private Long cId;
    private Long receiverId;
    private String sendCurrency;
    private BigDecimal sendAmount;
    private String payoutCurrency;
}
