/*
 * Market panel counts of customs and ibs, in total and added today.
 */
package com.crm.rely.backend.core.dto.control.panel.statistics;

import lombok.Data;

@Data
public class MarketStatisticsDto {
    private Integer customNum;
    private Integer ibNum;
    private Integer todayAddCustomNum;
    private Integer todayAddIbNum;
}
