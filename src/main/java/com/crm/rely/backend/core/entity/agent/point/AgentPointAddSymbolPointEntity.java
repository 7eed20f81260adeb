/*
 * Sets a BigDecimal point for one symbol under an agentId. No field here is validated.
 */
package com.crm.rely.backend.core.entity.agent.point;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class AgentPointAddSymbolPointEntity {
    private Long agentId;
    private String symbol;
    private BigDecimal point;
}
