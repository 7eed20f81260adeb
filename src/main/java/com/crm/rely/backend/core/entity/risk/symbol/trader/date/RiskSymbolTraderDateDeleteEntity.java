/*
 * Carries the ids of trader-date rows to delete; nothing here rejects a null or empty list.
 */
package com.crm.rely.backend.core.entity.risk.symbol.trader.date;

import java.util.List;

import lombok.Data;

@Data
public class RiskSymbolTraderDateDeleteEntity {
    private List<Long> ids;
}
