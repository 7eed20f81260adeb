/*
 * Carries the ids of the records to delete; no constraint annotation rejects a null or empty list.
 */
package com.crm.rely.backend.core.entity.risk.symbol.leverage;

import java.util.List;

import lombok.Data;

@Data
public class RiskSymbolLeverageDeleteEntity {
    private List<Long> ids;
}
