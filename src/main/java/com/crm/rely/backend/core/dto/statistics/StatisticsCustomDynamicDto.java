/*
 * Holds Integer counts for one date String.
 */
package com.crm.rely.backend.core.dto.statistics;

import lombok.Data;

@Data
public class StatisticsCustomDynamicDto {
    private Integer addCustomNum;
    private Integer addDepositNum;
    private Integer addIbNum;
    private Integer addLoginNum;
    private String date;

    /**
     * Returns a new instance with the four counts and the date all null.
     */
    public static StatisticsCustomDynamicDto getInstance() {
        return new StatisticsCustomDynamicDto();
    }
}
