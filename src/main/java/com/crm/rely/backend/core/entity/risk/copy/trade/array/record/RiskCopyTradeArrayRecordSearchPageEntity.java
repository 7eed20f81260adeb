/*
 * Paging query filtered by arrayId and symbol; because callSuper is true, equals and hashCode also
 * compare the inherited BasePageEntity state.
 */
package com.crm.rely.backend.core.entity.risk.copy.trade.array.record;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RiskCopyTradeArrayRecordSearchPageEntity extends BasePageEntity {
    private Long arrayId;
    private String symbol;
}
