/*
 * Maps risk_leverage_login_rule, with the same fields as risk_leverage_group_rule but keyed by
 * leverageLoginId instead of a group id.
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
@Table(name = "risk_leverage_login_rule")
public class RiskLeverageLoginRuleTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long leverageLoginId;
    /**
     * No check here that minEquity is below maxEquity.
     */
    private BigDecimal minEquity;
    private BigDecimal maxEquity;
    private Integer leverage;
}
