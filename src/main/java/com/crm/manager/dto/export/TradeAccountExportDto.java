package com.crm.manager.dto.export;

import lombok.Data;

@Data
public class TradeAccountExportDto {
    private Long cID;
    private Integer leverage;
    private Float margin;
    private Float credit;
    private Float equity;
    private Float balance;
    private String name;
    private String ibNo;
    private String platform;
    private Long login;
    private Long CID;
}
