/*
 * Sets a BigDecimal point for a symbol on one agentId and customId pair, with no validation.
 */
package com.crm.rely.backend.core.entity.agent.point;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class AgentPointUnionAddEntity {
    private Long agentId;
    private Long customId;
    private String symbol;
    private BigDecimal point;
}
