/*
 * Lombok @Data holder for a named import entry with platform, Integer source, import time and add
 * time.
 */
package com.crm.rely.backend.core.dto.risk.riskimport.trade;

import java.util.Date;

import lombok.Data;

@Data
public class RiskImportTradeDto {
    private Long id;
    private String name;
    private String platform;
    private Integer source;
    private Date importTime;
    private Date addTime;
}
