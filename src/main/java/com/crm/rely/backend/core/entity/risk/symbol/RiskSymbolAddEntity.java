/*
 * Add request for a symbol batch, holding its name, platform, integer source and adjustTime, with
 * the rows nested in data as RiskSymbolRecordAddEntity items.
 */
package com.crm.rely.backend.core.entity.risk.symbol;

import com.crm.rely.backend.core.entity.risk.symbol.record.RiskSymbolRecordAddEntity;

import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class RiskSymbolAddEntity {
    private String name;
    private String platform;
    private Integer source;
    private Date adjustTime;
    private List<RiskSymbolRecordAddEntity> data;
}
