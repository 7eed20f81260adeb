/*
 * Holds an orderNo, a BigDecimal amount and a String status; @Data adds accessors.
 */
package com.crm.rely.backend.core.dto.ucard;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class CardRechargeDto {
    private String orderNo;
    private BigDecimal amount;
    private String status;
}
