/*
 * Update request for a batch: its id plus name, platform, source and adjustTime, but no nested
 * rows.
 */
package com.crm.rely.backend.core.entity.risk.symbol;

import java.util.Date;

import lombok.Data;

@Data
public class RiskSymbolUpdateEntity {
    private Long id;
    private String name;
    private String platform;
    private Integer source;
    private Date adjustTime;
}
