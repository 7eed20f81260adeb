/*
 * Lombok @Data row that sets an Integer leverage for one group code on a platform, with a note and
 * the time it was added.
 */
package com.crm.rely.backend.core.dto.risk.group.leverage;

import java.util.Date;

import lombok.Data;

@Data
public class RiskGroupLeverageDto {
    private Long id;
    private String platform;
    private String groupCode;
    private Integer leverage;
    private String note;
    private Date addTime;
}
