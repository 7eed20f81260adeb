/*
 * Maps risk_leverage_group_rule, where each row ties a minEquity to maxEquity band to a leverage
 * value under one leverage group id.
 */
package com.crm.rely.backend.core.pojo.table;

import java.math.BigDecimal;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "risk_leverage_group_rule")
public class RiskLeverageGroupRuleTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long leverageGroupId;
    /**
     * The entity does not check that minEquity is below maxEquity or that bands within a group do
     * not overlap.
     */
    private BigDecimal minEquity;
    private BigDecimal maxEquity;
    private Integer leverage;
}
