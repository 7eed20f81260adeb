/*
 * Links a cId to an agent activity by activityId, with a remark and the time added.
 */
package com.crm.rely.backend.core.dto.agent.activity.custom.login;

import java.util.Date;
import lombok.Data;

@Data
public class AgentActivityCustomLoginDto {
    private Long id;
    private Long activityId;
    private Long cId;
    private String remark;
    private Date addTime;
}
