/*
 * One imported trade row: order and login numbers, symbol, cmd and integer volume, open and close
 * times and prices, sl, tp, then commission, taxes, storage and profit as BigDecimal, and a
 * comment.
 */
package com.crm.rely.backend.core.entity.risk.riskimport.trade.record;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class RiskImportTradeRecordAddEntity {
    private Long order;
    private Long login;
    private String symbol;
    private Integer cmd;
    private Integer volume;
    private Date openTime;
    private BigDecimal openPrice;
    private BigDecimal sl;
    private BigDecimal tp;
    private Date closeTime;
    private BigDecimal closePrice;
    private BigDecimal commission;
    private BigDecimal taxes;
    private BigDecimal storage;
    private BigDecimal profit;
    private String comment;
}
