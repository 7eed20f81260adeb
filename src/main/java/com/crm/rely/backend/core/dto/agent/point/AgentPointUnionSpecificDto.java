/*
 * One stored point value for an ibNo and symbol, with its id and the time added.
 */
package com.crm.rely.backend.core.dto.agent.point;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class AgentPointUnionSpecificDto {
    private Long id;
    private String ibNo;
    private String symbol;
    private BigDecimal point;
    private Date addTime;
}
