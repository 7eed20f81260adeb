/*
 * Maps an ibNo to a single BigDecimal point value.
 */
package com.crm.rely.backend.core.dto.ib.point;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class AgentPointDto {
    private String ibNo;
    private BigDecimal point;
}
