/*
 * Paged list filter over stamp, ibNo and symbol; equality includes the inherited page.
 */
package com.crm.rely.backend.core.entity.agent.point;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AgentPointUnionSpecificListEntity extends BasePageEntity {
    private String stamp;
    private String ibNo;
    private String symbol;
}
