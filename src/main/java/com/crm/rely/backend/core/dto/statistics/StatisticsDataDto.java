/*
 * Lombok @Data holder for a snapshot of Integer counts and BigDecimal balance, equity, profit, and
 * wallet, ib and follow balances, with no date field.
 */
package com.crm.rely.backend.core.dto.statistics;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class StatisticsDataDto {
    private Integer accountCustomNum;
    private BigDecimal balance;
    private Integer customNum;
    private Integer depositCustomNum;
    private BigDecimal equity;
    private BigDecimal followBalance;
    private BigDecimal ibBalance;
    private Integer ibNum;
    private Integer loginNum;
    private BigDecimal profit;
    private Integer tradetCustomNum;
    private BigDecimal walletBalance;
}
