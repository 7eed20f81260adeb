/*
 * Holds a salesId's BigDecimal oldShare and newShare, with the add time and the addUser id.
 */
package com.crm.rely.backend.core.dto.system.sales;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class SysSalesShareDto {
    private Long id;
    private Long salesId;
    private String salesNo;
    private BigDecimal oldShare;
    private BigDecimal newShare;
    private Date addTime;
    private Long addUser;
}
