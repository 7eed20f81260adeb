/*
 * Holds an entry keyed by cId and ibNo, with a BigDecimal rebate, an integer status and addTime.
 */
package com.crm.rely.backend.core.dto.custom.activity.requite;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class CustomActivityRequiteApplyDto {
    private Long id;
    private Long cId;
    private String ibNo;
    private BigDecimal rebate;
    private Integer status;
    private Date addTime;
}
