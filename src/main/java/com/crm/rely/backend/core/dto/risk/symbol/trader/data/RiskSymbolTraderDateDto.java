/*
 * Same shape as the quote-date holder: symbol, String startTime and endTime, and a Date addTime.
 */
package com.crm.rely.backend.core.dto.risk.symbol.trader.data;

import java.util.Date;

import lombok.Data;

@Data
public class RiskSymbolTraderDateDto {
    private Long id;
    private String platform;
    private String symbol;
    private String startTime;
    private String endTime;
    private Date addTime;
}
