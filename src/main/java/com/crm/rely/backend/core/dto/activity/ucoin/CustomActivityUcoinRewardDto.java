/*
 * One ucoin reward: the cId and login it belongs to, its BigDecimal amount, status and time added.
 */
package com.crm.rely.backend.core.dto.activity.ucoin;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class CustomActivityUcoinRewardDto {
    private Long id;
    private Long cId;
    private Long login;
    private BigDecimal amount;
    private Integer status;
    private Date addTime;
}
