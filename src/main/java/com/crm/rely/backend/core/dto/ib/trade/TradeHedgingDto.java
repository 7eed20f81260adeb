/*
 * Lombok @Data row of Float profit and volume for one symbol on a login and platform.
 */
package com.crm.rely.backend.core.dto.ib.trade;

import lombok.Data;

@Data
public class TradeHedgingDto {
    private Float profit;
    private Float volume;
    private String symbol;
    private String platform;
    private Long login;
}
