/*
 * Paging query filtered by importTradeId, login and symbol; because callSuper is true, equals and
 * hashCode also compare the inherited BasePageEntity state.
 */
package com.crm.rely.backend.core.entity.risk.riskimport.trade.record;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RiskImportTradeRecordSearchPageEntity extends BasePageEntity {
    private Long importTradeId;
    private Long login;
    private String symbol;
}
