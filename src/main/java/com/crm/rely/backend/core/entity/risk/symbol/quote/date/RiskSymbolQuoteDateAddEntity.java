/*
 * Input for adding a start and end time for one symbol on one platform; both times stay plain
 * strings, so no date format is parsed here.
 */
package com.crm.rely.backend.core.entity.risk.symbol.quote.date;

import lombok.Data;

@Data
public class RiskSymbolQuoteDateAddEntity {
    private String platform;
    private String symbol;
    private String startTime;
    private String endTime;
}
