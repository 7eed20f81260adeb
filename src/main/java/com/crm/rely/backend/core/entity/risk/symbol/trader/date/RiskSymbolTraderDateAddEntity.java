/*
 * Input for adding a start and end time for one symbol on one platform, with both times kept as
 * unparsed strings.
 */
package com.crm.rely.backend.core.entity.risk.symbol.trader.date;

import lombok.Data;

@Data
public class RiskSymbolTraderDateAddEntity {
    private String platform;
    private String symbol;
    private String startTime;
    private String endTime;
}
