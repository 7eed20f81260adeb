/*
 * One rule band: minEquity and maxEquity as BigDecimal bounds, with the integer leverage that goes
 * with that band.
 */
package com.crm.rely.backend.core.entity.risk.leverage.group.rule;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class RiskLeverageGroupRuleSaveEntity {
    private BigDecimal minEquity;
    private BigDecimal maxEquity;
    private Integer leverage;
}
