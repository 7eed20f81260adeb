/*
 * Paging query filtered by copyTradeId and symbol; because callSuper is true, equals and hashCode
 * also compare the inherited BasePageEntity state.
 */
package com.crm.rely.backend.core.entity.risk.copy.trade.record;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RiskCopyTradeRecordSearchPageEntity extends BasePageEntity {
    private Long copyTradeId;
    private String symbol;
}
