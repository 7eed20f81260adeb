/*
 * Lombok @Data row for one leverage change request linked by mamListId: the old and new Integer
 * leverage, a status and the time it was added.
 */
package com.crm.rely.backend.core.dto.mam;

import java.util.Date;

import lombok.Data;

@Data
public class MamLeverageApplyDto {
    private Long id;
    private Long mamListId;
    private Integer oldLeverage;
    private Integer newLeverage;
    private Integer status;
    private Date addTime;
}
