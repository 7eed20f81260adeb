/*
 * Enrolls an ibNo in an activity. The activityId must be non-null and ibNo non-blank; name is
 * optional.
 */
package com.crm.rely.backend.core.entity.agent.activity.enroll;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class AgentActivityEnrollAddEntity {
    @NotNull(message = "activity_id_not_null")
    private Long activityId;
    @NotBlank(message = "ib_no_not_null")
    private String ibNo;
    private String name;
}
