/*
 * Paging search for agent links by name and ibNo; inherited paging fields are part of equality.
 */
package com.crm.rely.backend.core.entity.market.agent.link;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class MarketAgentLinkSearchPageEntity extends BasePageEntity {
    private String name;
    private String ibNo;
}
