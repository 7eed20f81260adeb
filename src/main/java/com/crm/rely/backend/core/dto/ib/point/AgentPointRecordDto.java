/*
 * Lombok @Data record of one point entry: it holds the ibNo, a BigDecimal point amount, a comment
 * and the Date it was added.
 */
package com.crm.rely.backend.core.dto.ib.point;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class AgentPointRecordDto {
    private Long id;
    private String ibNo;
    private BigDecimal point;
    private String comment;
    private Date addTime;
}
