/*
 * Update input: the platform, symbol and time strings of the add entity plus the id of the row
 * being changed.
 */
package com.crm.rely.backend.core.entity.risk.symbol.quote.date;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RiskSymbolQuoteDateUpdateEntity extends RiskSymbolQuoteDateAddEntity {
    private Long id;
}
