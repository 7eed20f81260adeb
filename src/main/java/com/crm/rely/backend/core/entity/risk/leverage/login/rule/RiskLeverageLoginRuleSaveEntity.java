/*
 * One rule band: minEquity and maxEquity as BigDecimal bounds, with the integer leverage that goes
 * with that band.
 */
package com.crm.rely.backend.core.entity.risk.leverage.login.rule;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class RiskLeverageLoginRuleSaveEntity {
    private BigDecimal minEquity;
    private BigDecimal maxEquity;
    private Integer leverage;
}
