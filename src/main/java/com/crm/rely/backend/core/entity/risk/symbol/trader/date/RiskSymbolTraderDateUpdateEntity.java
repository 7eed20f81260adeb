/*
 * Update input: the platform, symbol and time strings of the add entity plus the id of the row to
 * change.
 */
package com.crm.rely.backend.core.entity.risk.symbol.trader.date;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RiskSymbolTraderDateUpdateEntity extends RiskSymbolTraderDateAddEntity {
    private Long id;
}
