/*
 * Manager panel counts: sales, newly added sales, and leaders.
 */
package com.crm.rely.backend.core.dto.control.panel.statistics;

import lombok.Data;

@Data
public class ManagerStatisticsDto {
    private Integer salesNum;
    private Integer addSalesNum;
    private Integer leaderNum;
}
