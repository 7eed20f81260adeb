/*
 * Lombok @Data row for one closed order: its login, ibNo, symbol and command name, Float volume,
 * open and close times and prices, sl and tp, profit, commission, storage and totalProfit, and the
 * platform.
 */
package com.crm.rely.backend.core.dto.ib.trade;

import java.util.Date;
import lombok.Data;

@Data
public class TradeHistoryDto {
    private Long order;
    private String ibNo;
    private Long login;
    private String symbol;
    private String cmdName;
    private Float volume;
    private Date openTime;
    private Float openPrice;
    private Date closeTime;
    private Float closePrice;
    private Float sl;
    private Float tp;
    private Float profit;
    private Float commission;
    private Float storage;
    /**
     * totalProfit is stored as given, not computed here from profit, commission and storage.
     */
    private Float totalProfit;
    private String platform;
}
