/*
 * Holds one date String with Float deposit, withdraw and netDeposit figures and Integer counts.
 */
package com.crm.rely.backend.core.dto.statistics;

import lombok.Data;

@Data
public class StatisticsLoginDynamicDto {
    private String date;
    private Float depositAmount;
    private Float netDeposit;
    private Float withdrawAmount;

    public static StatisticsLoginDynamicDto getInstance() {
        return new StatisticsLoginDynamicDto();
    }
    /**
     * Fields declared after getInstance are still private instance fields, so Lombok includes them
     * in accessors, equals and toString.
     */
    private Integer netDepositNum;
    private Integer withdrawNum;
    private Integer depositNum;
}
