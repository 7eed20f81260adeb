package com.crm.manager.dto.export;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class CustomLoginActualSimulateListExportDto {
    private Long CID;
    private String name;
    private Long login;
    private String platform;
    private String typeName;
    private BigDecimal balance;
    private BigDecimal equity;
    private String remark;
}
