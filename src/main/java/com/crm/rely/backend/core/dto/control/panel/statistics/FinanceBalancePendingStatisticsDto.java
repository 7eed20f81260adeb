/*
 * How many balance items are pending, and their total amount as a Float.
 */
package com.crm.rely.backend.core.dto.control.panel.statistics;

import lombok.Data;

@Data
public class FinanceBalancePendingStatisticsDto {
    private Integer pendingNum;
    private Float pendingAmount;
}
