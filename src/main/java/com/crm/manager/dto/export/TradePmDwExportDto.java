package com.crm.manager.dto.export;

import java.util.Date;
import lombok.Data;

@Data
public class TradePmDwExportDto {
    private Long cID;
    private String comment;
    private Date closeTime;
    private Float amount;
    private Long ticket;
    private String platform;
    private Long login;
    private Long CID;
}
