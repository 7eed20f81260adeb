/*
 * Carries the ids of the records to close; no constraint annotation rejects a null or empty list.
 */
package com.crm.rely.backend.core.entity.risk.copy.trade.array.record;

import java.util.List;

import lombok.Data;

@Data
public class RiskCopyTradeArrayRecordCloseEntity {
    private List<Long> ids;
}
