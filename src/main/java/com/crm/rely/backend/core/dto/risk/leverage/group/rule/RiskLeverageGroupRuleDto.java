/*
 * Holds a minEquity and maxEquity pair with a leverage value; generated equals uses
 * BigDecimal.equals, so 1.0 and 1.00 differ.
 */
package com.crm.rely.backend.core.dto.risk.leverage.group.rule;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class RiskLeverageGroupRuleDto {
    private Long id;
    private BigDecimal minEquity;
    private BigDecimal maxEquity;
    private Integer leverage;
}
