/*
 * Updates one activity cId entry by a required id. The activityId, cId and remark may be null.
 */
package com.crm.rely.backend.core.entity.agent.activity.custom.login;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class AgentActivityCustomLoginUpdateEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    private Long activityId;
    private Long cId;
    private String remark;
}
