/*
 * Adds a point for a symbol under an ibNo. Only ibNo is validated, and it must be non-blank.
 */
package com.crm.rely.backend.core.entity.agent.point;

import java.math.BigDecimal;
import javax.validation.constraints.NotBlank;
import lombok.Data;

@Data
public class AgentPointUnionSpecificAddEntity {
    @NotBlank(message = "ib_no_not_null")
    private String ibNo;
    private String symbol;
    private BigDecimal point;
}
