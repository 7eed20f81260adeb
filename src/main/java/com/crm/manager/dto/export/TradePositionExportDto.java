package com.crm.manager.dto.export;

import java.util.Date;
import lombok.Data;

@Data
public class TradePositionExportDto {
    private Float profit;
    private Date openTime;
    private Float openPrice;
    private Float volume;
    private Integer cmd;
    private String symbol;
    private Long ticket;
    private String platform;
    private Long login;
}
