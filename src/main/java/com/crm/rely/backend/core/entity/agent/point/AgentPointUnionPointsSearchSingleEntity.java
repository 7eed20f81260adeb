/*
 * Looks up points for one agentId and customId pair.
 */
package com.crm.rely.backend.core.entity.agent.point;

import lombok.Data;

@Data
public class AgentPointUnionPointsSearchSingleEntity {
    private Long agentId;
    private Long customId;
}
