/*
 * Lombok @Data holder for one salesId's figures in a ym: salary, kpi, and personal and team volume
 * values with their amounts, all as Float.
 */
package com.crm.rely.backend.core.dto.sales;

import lombok.Data;

@Data
public class SalesCommissionRecordDto {
    private Long id;
    private Long salesId;
    private String salesNo;
    private Integer salesType;
    private String salesLeaderNo;
    private String ym;
    private Float salaryDwAvg;
    private Float salaryAmount;
    private Float personalKpiDwAvg;
    private Float teamKpiDw;
    private Float kpiAmount;
    private Float personalVolume;
    private Float personalVolumeAmount;
    private Float teamVolume;
    private Float teamVolumeAmount;
}
