/*
 * Per-date, per-login Integer rank paired with a BigDecimal profit.
 */
package com.crm.rely.backend.core.dto.follow.cpt;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class FollowCptResultDto {
    private Date date;
    private Long login;
    private Integer rank;
    private BigDecimal profit;
}
