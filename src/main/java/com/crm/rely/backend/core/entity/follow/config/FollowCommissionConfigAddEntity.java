/*
 * Unvalidated Integer level with BigDecimal minAmount, maxAmount and ratio, each of which may be
 * null.
 */
package com.crm.rely.backend.core.entity.follow.config;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class FollowCommissionConfigAddEntity {
    private Integer level;
    private BigDecimal minAmount;
    private BigDecimal maxAmount;
    private BigDecimal ratio;
}
