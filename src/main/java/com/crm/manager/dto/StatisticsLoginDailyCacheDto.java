/*
 * Daily statistics record keyed only by statisticsDate, holding money and volume totals as
 * BigDecimal.
 */
package com.crm.manager.dto;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class StatisticsLoginDailyCacheDto {
    private Date statisticsDate;

    private BigDecimal depositAmount;  // 入金
    private BigDecimal withdrawAmount; // 出金
    private BigDecimal netDeposit; // 净入金
    private BigDecimal ibCommission;
    private BigDecimal volume; // 交易手数
    private BigDecimal profit; // 总收益
    private BigDecimal commission; // 手续费
    private BigDecimal storage; // 库存费

    /**
     * Boxed Integer counts stay null, not zero, until set.
     */
    private Integer activeLoginNum;
    private Integer activeLoginTradeNum;
    private Integer addLoginNum;
    private Integer addDepositNum;
}
