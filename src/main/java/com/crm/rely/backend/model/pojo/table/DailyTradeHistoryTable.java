/*
 * One account's trading for a day on a platform: the number of trades and the summed storage,
 * commission, profit and volume.
 */
package com.crm.rely.backend.model.pojo.table;

import java.util.Date;
import lombok.Data;

@Data
public class DailyTradeHistoryTable {
    private Integer tradeNum;
    private Float storage;
    private Float commission;
    private Float profit;
    private Float volume;
    private Date dailyDate;
    private String platform;
    private Long login;
}
