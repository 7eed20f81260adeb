/*
 * Flattens one wallet withdrawal with name and contact fields, currency, a BigDecimal amount, an
 * address and addTime; @Data adds accessors.
 */
package com.crm.rely.backend.core.dto.ucard;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class UcardWalletWithdrawDto {
    private Long id;
    private Long cId;
    private String firstName;
    private String lastName;
    private String country;
    private String areaCode;
    private String mobile;
    private String email;
    private String currency;
    private BigDecimal amount;
    private String address;
    /**
     * status and transactionStatus are separate Integers, and neither is derived from the other
     * here.
     */
    private Integer status;
    private Integer transactionStatus;
    private Date addTime;
}
