/*
 * Holds one date String with five BigDecimal ib fields that repeat those in StatisticsDynamicDto.
 */
package com.crm.rely.backend.core.dto.statistics;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class StatisticsIbDynamicDto {
    private String date;
    private BigDecimal ibCmmissionTransfer;
    private BigDecimal ibCommission;
    private BigDecimal ibTransfer;
    private BigDecimal ibTransferIb;
    private BigDecimal ibWithdraw;

    /**
     * Returns a fresh instance with all fields null.
     */
    public static StatisticsIbDynamicDto getInstance() {
        return new StatisticsIbDynamicDto();
    }
}
