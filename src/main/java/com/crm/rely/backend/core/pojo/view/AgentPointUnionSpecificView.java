/*
 * One per-symbol point value for the agent given by ibNo and stamp, held as a BigDecimal.
 */
package com.crm.rely.backend.core.pojo.view;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class AgentPointUnionSpecificView {
    private Long id;
    private String ibNo;
    private String stamp;
    private String symbol;
    private BigDecimal point;
    private Date addTime;
}
