/*
 * An ibNo's enrolment in an agent activity: activityId, name, status and time added.
 */
package com.crm.rely.backend.core.dto.agent.activity.enroll;

import java.util.Date;
import lombok.Data;

@Data
public class AgentActivityEnrollDto {
    private Long id;
    private Long activityId;
    private String ibNo;
    private String name;
    private Integer status;
    private Date addTime;
}
