package com.crm.manager.dto.export;

import java.util.Date;
import lombok.Data;

@Data
public class TradeSwapsExportDto {

    public static TradeSwapsExportDto getInstance() {
        return new TradeSwapsExportDto();
    }
    private Date swapsDate;
    private Float amount;
    private String symbol;
    private String platform;
    private Long login;
    private Long ticket;
}
