/*
 * Carries the ids of the records to close; no constraint annotation rejects a null or empty list.
 */
package com.crm.rely.backend.core.entity.risk.copy.trade.record;

import java.util.List;

import lombok.Data;

@Data
public class RiskCopyTradeRecordCloseEntity {
    private List<Long> ids;
}
