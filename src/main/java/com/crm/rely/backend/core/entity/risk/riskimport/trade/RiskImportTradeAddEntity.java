/*
 * Add request for an import batch, holding its name, platform, integer source and importTime, with
 * the trade rows nested in data as RiskImportTradeRecordAddEntity items.
 */
package com.crm.rely.backend.core.entity.risk.riskimport.trade;

import com.crm.rely.backend.core.entity.risk.riskimport.trade.record.RiskImportTradeRecordAddEntity;

import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class RiskImportTradeAddEntity {
    private String name;
    private String platform;
    private Integer source;
    private Date importTime;
    private List<RiskImportTradeRecordAddEntity> data;
}
