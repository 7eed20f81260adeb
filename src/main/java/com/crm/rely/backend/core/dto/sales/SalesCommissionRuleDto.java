/*
 * Lombok @Data holder for a whole commission rule: id, name, salesType and kpiStandard, plus five
 * rule lists that hold entity objects directly rather than DTOs.
 */
package com.crm.rely.backend.core.dto.sales;

import java.util.Date;
import java.util.List;
import com.crm.rely.backend.core.entity.sales.SalesCommissionSalaryRuleEntity;
import com.crm.rely.backend.core.entity.sales.SalesCommissionVolumeRuleEntity;
import lombok.Data;

@Data
public class SalesCommissionRuleDto {
    private Long id;
    private String ruleName;
    private Integer salesType;
    private Integer kpiStandard;
    private List<SalesCommissionSalaryRuleEntity> salaryRule;
    /**
     * personalKpiRule and teamKpiRule reuse the salary rule entity type, so all three lists share
     * one row shape.
     */
    private List<SalesCommissionSalaryRuleEntity> personalKpiRule;
    private List<SalesCommissionSalaryRuleEntity> teamKpiRule;
    private List<SalesCommissionVolumeRuleEntity> personalVolumeRule;
    private List<SalesCommissionVolumeRuleEntity> teamVolumeRule;
    private Date addTime;
}
