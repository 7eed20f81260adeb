/*
 * Lombok @Data holder for a platform group's leverage setting, which nests its rule rows and a
 * list of excluded logins; generated equals compares both lists element by element.
 */
package com.crm.rely.backend.core.dto.risk.leverage.group;

import com.crm.rely.backend.core.dto.risk.leverage.group.rule.RiskLeverageGroupRuleDto;

import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class RiskLeverageGroupDto {
    private Long id;
    private String platform;
    private String groupCode;
    private Integer status;
    private String note;
    private Date addTime;
    private Date modifyTime;
    private List<RiskLeverageGroupRuleDto> rules;
    private List<Long> excludeLogins;
}
