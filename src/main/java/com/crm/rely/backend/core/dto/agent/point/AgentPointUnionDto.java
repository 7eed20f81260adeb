/*
 * A point value per agentId, customId and symbol, held as BigDecimal.
 */
package com.crm.rely.backend.core.dto.agent.point;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class AgentPointUnionDto {
    private Long agentId;
    private Long customId;
    private String symbol;
    private BigDecimal point;
}
