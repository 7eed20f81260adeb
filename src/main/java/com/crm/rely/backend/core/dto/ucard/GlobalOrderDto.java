/*
 * Flattens one transfer order into a single row: name and contact fields, merchantOrderNo,
 * deduction values, send and payout sides, and approval fields with approveDescCn. @Data adds
 * accessors, equals, hashCode and toString.
 */
package com.crm.rely.backend.core.dto.ucard;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class GlobalOrderDto {
    private Long id;
    private Long cId;
    private String firstName;
    private String lastName;
    private String country;
    private String areaCode;
    private String mobile;
    private String email;
    private String merchantOrderNo;
    private Integer deductionAccountStatus;
    /**
     * deductionAmount, deductionFee, sendAmount, fee and transferAmount are separate BigDecimals,
     * and no relation between them is computed in this class.
     */
    private BigDecimal deductionAmount;
    private BigDecimal deductionFee;
    private Integer status;
    private Integer approveStatus;
    private String approveDescCn;
    private String sendCurrency;
    private BigDecimal sendAmount;
    private BigDecimal fee;
    private String payoutCurrency;
    private BigDecimal transferAmount;
}
