/*
 * Per-login row, with login paired with platform, holding needAmount, needVolume, amount,
 * completeVolume and depositAmount as BigDecimal, plus an integer status and addTime.
 */
package com.crm.rely.backend.core.dto.custom.activity.surplus;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class CustomActivitySurplusGiveDto {
    private Long id;
    private Long cId;
    private Long login;
    private String platform;
    private BigDecimal needAmount;
    private BigDecimal needVolume;
    private BigDecimal amount;
    private BigDecimal completeVolume;
    private BigDecimal depositAmount;
    private Integer status;
    private Date addTime;
}
