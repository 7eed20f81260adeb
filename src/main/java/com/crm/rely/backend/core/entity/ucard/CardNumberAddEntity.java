/*
 * Carries a single cardNumber string; no format or length rule is applied here.
 */
package com.crm.rely.backend.core.entity.ucard;

import lombok.Data;

@Data
public class CardNumberAddEntity {
    private String cardNumber;
}
