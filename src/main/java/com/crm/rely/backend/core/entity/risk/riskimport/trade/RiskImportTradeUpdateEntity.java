/*
 * Update request for a batch: its id plus name, platform, source and importTime, but no nested
 * trade rows.
 */
package com.crm.rely.backend.core.entity.risk.riskimport.trade;

import java.util.Date;

import lombok.Data;

@Data
public class RiskImportTradeUpdateEntity {
    private Long id;
    private String name;
    private String platform;
    private Integer source;
    private Date importTime;
}
