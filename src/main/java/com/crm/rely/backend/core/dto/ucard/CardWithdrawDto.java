/*
 * Flattens one withdrawal on a cardNo with name and contact fields, a BigDecimal amount, a String
 * status, an Integer type and a Long transactionTime; @Data adds accessors.
 */
package com.crm.rely.backend.core.dto.ucard;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class CardWithdrawDto {
    private Long id;
    private Long cId;
    private String firstName;
    private String lastName;
    private String country;
    private String areaCode;
    private String mobile;
    private String email;
    private String cardNo;
    private BigDecimal amount;
    private String status;
    private Integer type;
    private Long transactionTime;
}
