/*
 * Paged search of links by ibId and cId; equality includes the inherited page.
 */
package com.crm.rely.backend.core.entity.agent.account;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AgentCustomLinkSearchEntity extends BasePageEntity {
    private Long ibId;
    private Long cId;
}
