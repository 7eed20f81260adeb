/*
 * Carries the ids of leverage-symbol rows to delete; no constraint here rejects a null or empty
 * list.
 */
package com.crm.rely.backend.core.entity.risk.symbol.leverage.symbol;

import java.util.List;

import lombok.Data;

@Data
public class RiskSymbolLeverageSymbolDeleteEntity {
    private List<Long> ids;
}
