/*
 * Flattens one recharge order into a single row: name and contact fields, orderNo, cardNo, money
 * values, a String status and Integer rechargeType and approveStatus. @Data adds accessors and
 * equality.
 */
package com.crm.rely.backend.core.dto.ucard;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class CardRechargeOrderDto {
    private Long id;
    private Long cId;
    private String firstName;
    private String lastName;
    private String country;
    private String areaCode;
    private String mobile;
    private String email;
    private String orderNo;
    private String cardNo;
    /**
     * amount and fee are BigDecimal, so totals must use add rather than double arithmetic to stay
     * exact.
     */
    private BigDecimal amount;
    private BigDecimal fee;
    private String status;
    private Integer rechargeType;
    private Integer approveStatus;
    private Date addTime;
}
