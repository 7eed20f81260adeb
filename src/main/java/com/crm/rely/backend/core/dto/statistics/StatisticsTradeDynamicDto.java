/*
 * Holds one date String with Integer activity counts and a BigDecimal volume.
 */
package com.crm.rely.backend.core.dto.statistics;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class StatisticsTradeDynamicDto {
    private Integer activeCusomNum;
    private Integer activeLoginNum;
    private Integer activeLoginTradeNum;
    private String date;
    private BigDecimal volume;

    /**
     * Each call returns a new instance with all fields null.
     */
    public static StatisticsTradeDynamicDto getInstance() {
        return new StatisticsTradeDynamicDto();
    }
}
