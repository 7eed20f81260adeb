/*
 * One day's trade count, with storage, commission, profit and volume for a login, as a single
 * chart point.
 */
package com.crm.rely.backend.model.dto.trade;

import java.util.Date;
import lombok.Data;

@Data
public class DailyTradeHistoryChartDto {
    private Integer tradeNum;
    private Float storage;
    private Float commission;
    private Float profit;
    private Float volume;
    private Date dailyDate;
    private Long login;
}
