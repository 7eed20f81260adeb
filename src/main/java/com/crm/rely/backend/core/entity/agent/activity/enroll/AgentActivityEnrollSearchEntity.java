/*
 * Paged search of activity enrollments by activityId, ibNo and status, with the page included in
 * equality.
 */
package com.crm.rely.backend.core.entity.agent.activity.enroll;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AgentActivityEnrollSearchEntity extends BasePageEntity {
    private Long activityId;
    private String ibNo;
    private Integer status;
}
