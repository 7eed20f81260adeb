/*
 * Paged exclusion search by cId and ibNo. The inherited page counts in equality.
 */
package com.crm.rely.backend.core.entity.agent.exclude;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AgentCustomExcludeSearchEntity extends BasePageEntity {
    private Long cId;
    private String ibNo;
}
