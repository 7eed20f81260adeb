/*
 * Commission rule with a name, salesType, kpiStandard and five tier lists: three of amount tiers
 * as SalesCommissionSalaryRuleEntity and two of volume tiers as SalesCommissionVolumeRuleEntity.
 */
package com.crm.rely.backend.core.entity.sales;

import java.util.Date;
import java.util.List;
import javax.validation.constraints.NotBlank;
import lombok.Data;

@Data
public class SalesCommissionRuleAddEntity {
    /**
     * Only ruleName is validated; any of the tier lists may arrive null or empty.
     */
    @NotBlank(message = "rule_name_not_null")
    private String ruleName;
    private Integer salesType;
    private Integer kpiStandard;
    private List<SalesCommissionSalaryRuleEntity> salaryRule;
    private List<SalesCommissionSalaryRuleEntity> personalKpiRule;
    private List<SalesCommissionSalaryRuleEntity> teamKpiRule;
    private List<SalesCommissionVolumeRuleEntity> personalVolumeRule;
    private List<SalesCommissionVolumeRuleEntity> teamVolumeRule;
    private Date addTime;
    private Long addUser;
}
