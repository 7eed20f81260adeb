/*
 * Lombok @Data holder for a group-level revoke-credit rule with status, note, timestamps and
 * excluded logins, but no nested rule list.
 */
package com.crm.rely.backend.core.dto.risk.revoke.credit.rule.group;

import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class RiskRevokeCreditRuleGroupDto {
    private Long id;
    private String platform;
    private String groupCode;
    private Integer status;
    private String note;
    private Date addTime;
    private Date modifyTime;
    private List<Long> excludeLogins;
}
