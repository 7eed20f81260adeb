/*
 * Lombok @Data row for a leverage change on a group code and platform that carries an executeTime
 * and a status along with the new Integer leverage.
 */
package com.crm.rely.backend.core.dto.risk.group.leverage.scheduled;

import java.util.Date;

import lombok.Data;

@Data
public class RiskGroupLeverageScheduledDto {
    private Long id;
    private String platform;
    private String groupCode;
    private Integer leverage;
    /**
     * executeTime is a mutable java.util.Date, and Lombok's getter hands out that same object, so
     * changing it alters this row.
     */
    private Date executeTime;
    private Integer status;
    private Date addTime;
}
