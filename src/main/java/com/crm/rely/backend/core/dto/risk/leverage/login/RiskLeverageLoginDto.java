/*
 * Lombok @Data holder for one login's leverage setting on a platform, with status, note, add and
 * modify times and nested rule rows that generated equals compares element by element.
 */
package com.crm.rely.backend.core.dto.risk.leverage.login;

import com.crm.rely.backend.core.dto.risk.leverage.login.rule.RiskLeverageLoginRuleDto;

import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class RiskLeverageLoginDto {
    private Long id;
    private String platform;
    private Long login;
    private Integer status;
    private String note;
    private Date addTime;
    private Date modifyTime;
    private List<RiskLeverageLoginRuleDto> rules;
}
