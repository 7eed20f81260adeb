/*
 * Stores a BigDecimal rate for one login on a platform, with a remark and addTime.
 */
package com.crm.rely.backend.core.dto.custom.login.special;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class CustomLoginSpecialCalcDto {
    private Long id;
    private Long login;
    private String platform;
    private BigDecimal rate;
    private String remark;
    private Date addTime;
}
