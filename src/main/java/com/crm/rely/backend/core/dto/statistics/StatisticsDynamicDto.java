/*
 * Lombok @Data holder for a wide set of figures: Integer counts of active, added and trading
 * entries, BigDecimal commission, profit, storage, volume and ib amounts, and averages. It has no
 * date field. The per-date holders in this package repeat subsets of these field names alongside a
 * date String.
 */
package com.crm.rely.backend.core.dto.statistics;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class StatisticsDynamicDto {
    private Integer activeCusomNum;
    private Integer activeLoginNum;
    private Integer activeLoginTradeNum;
    private Integer addCustomNum;
    private Integer addIbNum;
    private Integer addLoginNum;
    private BigDecimal commission;
    /**
     * depositAmount, netDeposit and withdrawAmount are Float while the other money fields are
     * BigDecimal, matching StatisticsLoginDynamicDto.
     */
    private Float depositAmount;
    private BigDecimal ibCmmissionTransfer;
    private BigDecimal ibCommission;
    private BigDecimal ibTransfer;
    private BigDecimal ibTransferIb;
    private BigDecimal ibWithdraw;
    private Float netDeposit;
    private BigDecimal profit;
    private BigDecimal storage;
    private BigDecimal volume;
    private Float withdrawAmount;
    private Integer addOrderNum;
    private Integer tradeLoginNum;
    private Integer activeIbNum;
    private Integer activeLoginTradeIbNum;
    private Integer addDepositNum;
    private Integer addTradeLoginNum;
    private BigDecimal avgCustomProfit;
    private BigDecimal avgDeposit;
    private BigDecimal avgNetDeposit;
    private BigDecimal avgTradeCustomNum;
    private BigDecimal avgTradeNum;
    private BigDecimal avgVolume;
    private BigDecimal avgVolumeProfit;
    private BigDecimal avgWithdraw;
    private Integer depositNum;
    private Integer netDepositNum;
    private Integer withdrawNum;
}
