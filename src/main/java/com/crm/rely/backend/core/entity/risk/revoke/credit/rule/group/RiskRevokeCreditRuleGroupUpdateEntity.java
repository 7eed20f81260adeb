/*
 * Update request with the add-request fields plus a required id, using modifyTime in place of
 * addTime; when validated, id must be non-null and platform and group code non-blank.
 */
package com.crm.rely.backend.core.entity.risk.revoke.credit.rule.group;

import com.crm.rely.backend.core.entity.risk.revoke.credit.rule.exclude.login.RiskRevokeCreditRuleExcludeLoginSaveEntity;

import java.util.Date;
import java.util.List;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class RiskRevokeCreditRuleGroupUpdateEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    @NotBlank(message = "platform_not_null")
    private String platform;
    @NotBlank(message = "group_code_not_null")
    private String groupCode;
    private Integer status;
    private String note;
    /**
     * Bare login numbers; the next list carries each excluded login together with its platform.
     */
    private List<Long> excludeLogins;
    private List<RiskRevokeCreditRuleExcludeLoginSaveEntity> excludeLoginSaveEntities;
    private Date modifyTime;
}
