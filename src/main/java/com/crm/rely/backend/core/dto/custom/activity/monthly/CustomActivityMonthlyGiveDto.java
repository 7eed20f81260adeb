/*
 * Holds one cId's entry: needAmount, needVolume, completeVolume and depositAmount as BigDecimal, a
 * level, status and giveStatus codes, addTime, applyTime and grantTime, and the give code, name,
 * address and phone strings.
 */
package com.crm.rely.backend.core.dto.custom.activity.monthly;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class CustomActivityMonthlyGiveDto {
    private Long id;
    private Long cId;
    private BigDecimal needAmount;
    private BigDecimal needVolume;
    private BigDecimal completeVolume;
    private BigDecimal depositAmount;
    private Integer level;
    private Integer status;
    private Integer giveStatus;
    private Date addTime;
    private Date applyTime;
    private Date grantTime;
    private String giveCode;
    private String giveName;
    private String giveAddress;
    private String givePhone;
}
