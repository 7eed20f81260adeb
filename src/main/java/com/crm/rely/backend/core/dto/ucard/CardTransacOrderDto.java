/*
 * Flattens one card transaction with name, contact and userCountry fields, cardNo, a BigDecimal
 * amount, currency, status and type; @Data adds accessors.
 */
package com.crm.rely.backend.core.dto.ucard;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class CardTransacOrderDto {
    private Long id;
    private Long cId;
    private String firstName;
    private String lastName;
    private String userCountry;
    private String areaCode;
    private String mobile;
    private String email;
    private String cardNo;
    private BigDecimal amount;
    private String currency;
    private String status;
    private String type;
    /**
     * This is a Long rather than a Date, so callers convert it themselves; its unit is not fixed
     * here.
     */
    private Long transactionTime;
}
