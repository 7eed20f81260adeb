/*
 * Adds a cId to an activity. The activityId and cId are both required; remark is optional.
 */
package com.crm.rely.backend.core.entity.agent.activity.custom.login;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class AgentActivityCustomLoginAddEntity {
    @NotNull(message = "activity_id_not_null")
    private Long activityId;
    @NotNull(message = "cid_not_null")
    private Long cId;
    private String remark;
}
