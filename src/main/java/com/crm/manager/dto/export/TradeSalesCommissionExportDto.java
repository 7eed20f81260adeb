package com.crm.manager.dto.export;

import java.util.Date;
import lombok.Data;

@Data
public class TradeSalesCommissionExportDto {
    private Date closeTime;
    private Float commission;
    private Float volume;
    private String symbol;
    private Long ticket;
    private Long login;
    private String ibNo;
    private String salesNo;
}
