/*
 * Lombok @Data row for one percent change request linked by mamListId: the old and new BigDecimal
 * percent, an Integer status with a separate statusName text, the approval description, the
 * approving user id and the approval time.
 */
package com.crm.rely.backend.core.dto.mam;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class MamPmPercentChangeDto {
    private Long id;
    private Long mamListId;
    private BigDecimal oldPercent;
    private BigDecimal newPercent;
    private Integer status;
    /**
     * statusName is its own field, and nothing in this class keeps it in step with status.
     */
    private String statusName;
    private String approveDesc;
    private Long approveUser;
    private Date approveTime;
    private Date addTime;
}
