package com.crm.manager.dto.export;

import lombok.Data;

@Data
public class TradeProfitRankingExportDto {
    private Long cID;
    private Float volume;
    private Float profit;
    private String name;
    private String platform;
    private Long login;
    private Long CID;
}
