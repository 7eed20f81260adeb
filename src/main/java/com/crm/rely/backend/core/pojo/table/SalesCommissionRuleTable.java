/*
 * Maps sales_commission_rule, a named rule for a sales type with a kpiStandard and five rule
 * strings for salary, personal and team KPI and personal and team volume, plus audit fields.
 */
package com.crm.rely.backend.core.pojo.table;

import java.util.Date;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import lombok.Data;

@Data
@Entity
@Table(name = "sales_commission_rule")
public class SalesCommissionRuleTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String ruleName;
    private Integer salesType;
    private Integer kpiStandard;
    /**
     * The rule fields are opaque strings; the entity neither parses nor validates their contents.
     */
    private String salaryRule;
    private String personalKpiRule;
    private String teamKpiRule;
    private String personalVolumeRule;
    private String teamVolumeRule;
    private Date addTime;
    private Long addUser;
    private Date modifyTime;
    private Long modifyUser;

    /**
     * Same as the no-argument constructor; every field, addTime included, starts null, unlike
     * CustomLoginSpecialCalcTable.getInstance.
     */
    public static SalesCommissionRuleTable getInstance() {
        return new SalesCommissionRuleTable();
    }
}
