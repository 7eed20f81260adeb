/*
 * Rule update carrying the same five tier lists as the add entity, but with no validation
 * annotations, so neither id nor ruleName is checked here.
 */
package com.crm.rely.backend.core.entity.sales;

import java.util.Date;
import java.util.List;
import lombok.Data;

@Data
public class SalesCommissionRuleUpdateEntity {
    private Long id;
    private String ruleName;
    private Integer salesType;
    private Integer kpiStandard;
    private List<SalesCommissionSalaryRuleEntity> salaryRule;
    private List<SalesCommissionSalaryRuleEntity> personalKpiRule;
    private List<SalesCommissionSalaryRuleEntity> teamKpiRule;
    private List<SalesCommissionVolumeRuleEntity> personalVolumeRule;
    /**
     * Lombok generates getTeamlVolumeRule and setTeamlVolumeRule for this field, under this
     * spelling.
     */
    private List<SalesCommissionVolumeRuleEntity> teamlVolumeRule;
    private Date modifyTime;
    private Long modifyUser;

    /**
     * Setter under the add entity's property name teamVolumeRule; a value bound through it is
     * stored in teamlVolumeRule and read back only through getTeamlVolumeRule.
     */
    public void setTeamVolumeRule(List<SalesCommissionVolumeRuleEntity> teamVolumeRule) {
        this.teamlVolumeRule = teamVolumeRule;
    }
}
