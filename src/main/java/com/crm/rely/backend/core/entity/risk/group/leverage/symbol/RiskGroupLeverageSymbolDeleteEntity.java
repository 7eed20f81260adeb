/*
 * Carries the ids of the records to delete; no constraint annotation rejects a null or empty list.
 */
package com.crm.rely.backend.core.entity.risk.group.leverage.symbol;

import java.util.List;

import lombok.Data;

@Data
public class RiskGroupLeverageSymbolDeleteEntity {
    private List<Long> ids;
}
