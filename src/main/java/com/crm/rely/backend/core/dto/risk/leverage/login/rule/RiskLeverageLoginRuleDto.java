/*
 * Same shape as the group rule holder: minEquity, maxEquity and leverage, with scale-sensitive
 * BigDecimal equality.
 */
package com.crm.rely.backend.core.dto.risk.leverage.login.rule;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class RiskLeverageLoginRuleDto {
    private Long id;
    private BigDecimal minEquity;
    private BigDecimal maxEquity;
    private Integer leverage;
}
