/*
 * Lombok @Data holder for one order linked to a salesId, ibNo and salesLeaderNo, with login,
 * symbol, groupType, open and close times, Float personal and team volume and commission, and ym.
 */
package com.crm.rely.backend.core.dto.sales;

import java.util.Date;
import lombok.Data;

@Data
public class SalesVolumeCommissionDto {
    private Long id;
    private Long order;
    private Long salesId;
    private String ibNo;
    private String salesNo;
    private String salesLeaderNo;
    private Long login;
    private Integer groupType;
    private String symbol;
    private Date openTime;
    private Date closeTime;
    private Float volume;
    private Float personalCommission;
    private Float teamVolume;
    private Float teamCommission;
    private String ym;
}
