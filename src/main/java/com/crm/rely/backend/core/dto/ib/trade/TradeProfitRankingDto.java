/*
 * Lombok @Data row that ties a login, platform and name to Float volume and profit figures.
 */
package com.crm.rely.backend.core.dto.ib.trade;

import lombok.Data;

@Data
public class TradeProfitRankingDto {
    private Long cId;
    private Float volume;
    private Float profit;
    private String name;
    private String platform;
    private Long login;
}
