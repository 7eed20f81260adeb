/*
 * One tier: an Integer level with BigDecimal minAmount, maxAmount and ratio. The @Data setters
 * accept any values, including a minAmount above maxAmount.
 */
package com.crm.rely.backend.core.dto.follow.config;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class FollowCommissionConfigDto {
    private Long id;
    private Integer level;
    private BigDecimal minAmount;
    private BigDecimal maxAmount;
    private BigDecimal ratio;
}
