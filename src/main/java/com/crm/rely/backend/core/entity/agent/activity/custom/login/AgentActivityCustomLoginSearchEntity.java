/*
 * Paged search of activity cId entries by activityId and cId. The inherited page counts in
 * equality.
 */
package com.crm.rely.backend.core.entity.agent.activity.custom.login;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AgentActivityCustomLoginSearchEntity extends BasePageEntity {
    private Long activityId;
    private Long cId;
}
