/*
 * Maps risk_revoke_credit_rule_exclude_login, listing a platform and login against a revoke credit
 * rule id.
 */
package com.crm.rely.backend.core.pojo.table;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "risk_revoke_credit_rule_exclude_login")
public class RiskRevokeCreditRuleExcludeLoginTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    /**
     * A plain id of the rule row; JPA does not join or cascade through it.
     */
    private Long revokeCreditRuleId;
    private String platform;
    private Long login;
}
