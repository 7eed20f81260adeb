/*
 * Holds a BigDecimal amount and an integer status for one cId, with both an addTime and an endTime
 * date.
 */
package com.crm.rely.backend.core.dto.custom.activity.dollar;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class CustomActivityDollarDto {
    private Long id;
    private Long cId;
    private BigDecimal amount;
    private Integer status;
    private Date addTime;
    private Date endTime;
}
