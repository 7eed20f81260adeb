/*
 * A rebate per ibNo in the requite activity, kept as BigDecimal, with add and modify times.
 */
package com.crm.rely.backend.core.dto.activity.requite;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class ActivityRequiteRebateDto {
    private Long id;
    private String ibNo;
    private BigDecimal rebate;
    private Date addTime;
    private Date modifyTime;
}
