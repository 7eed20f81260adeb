/*
 * Pairs a name String with a BigDecimal value.
 */
package com.crm.rely.backend.core.dto.statistics;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class StatisticsRankingDto {
    private String name;
    private BigDecimal value;
}
