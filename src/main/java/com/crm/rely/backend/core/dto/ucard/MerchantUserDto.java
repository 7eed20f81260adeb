/*
 * Flattens one user record into a single row: name, contact, gender, birthday, idType and
 * idNumber, photoStatus, a BigDecimal balance and fee settings. @Data adds accessors.
 */
package com.crm.rely.backend.core.dto.ucard;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class MerchantUserDto {
    private Long id;
    private Long cId;
    private String firstName;
    private String lastName;
    private String country;
    private String areaCode;
    private String mobile;
    private String email;
    private String gender;
    private String birthday;
    private Integer idType;
    private String idNumber;
    private BigDecimal balance;
    private Integer photoStatus;
    /**
     * The four fee fields are independent BigDecimals, and none is derived from another here.
     */
    private BigDecimal cardFee;
    private BigDecimal cardRechargeFeeRate;
    private BigDecimal globalFeeRate;
    private BigDecimal globalFixedFee;
}
