/*
 * New rebate record for an ibNo, with a BigDecimal rebate and the add fields. No field carries a
 * validation constraint.
 */
package com.crm.rely.backend.core.entity.activity.requite;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class ActivityRequiteRebateAddEntity {
    private String ibNo;
    private BigDecimal rebate;
    private String addIp;
    private Date addTime;
    private Long addUser;
}
