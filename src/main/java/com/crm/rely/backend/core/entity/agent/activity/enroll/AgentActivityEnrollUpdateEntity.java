/*
 * Updates one enrollment by a required id. The activityId, ibNo, name and status may be null.
 */
package com.crm.rely.backend.core.entity.agent.activity.enroll;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class AgentActivityEnrollUpdateEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    private Long activityId;
    private String ibNo;
    private String name;
    private Integer status;
}
