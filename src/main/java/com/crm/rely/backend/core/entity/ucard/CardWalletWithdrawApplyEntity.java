/*
 * Carries cId, currency, a BigDecimal amount and an address string, all left unvalidated.
 */
package com.crm.rely.backend.core.entity.ucard;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class CardWalletWithdrawApplyEntity {
    private Long cId;
    private String currency;
    private BigDecimal amount;
    private String address;
}
