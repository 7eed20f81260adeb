/*
 * Groups a list of trade rows under the one importTradeId they belong to.
 */
package com.crm.rely.backend.core.entity.risk.riskimport.trade.record;

import java.util.List;

import lombok.Data;

@Data
public class RiskImportTradeRecordAddBatchEntity {
    private Long importTradeId;
    private List<RiskImportTradeRecordAddEntity> data;
}
