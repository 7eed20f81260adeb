/*
 * Update input made of every field of the add entity plus the id of the row to change, with
 * equality covering the inherited fields too.
 */
package com.crm.rely.backend.core.entity.risk.symbol.leverage.symbol;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RiskSymbolLeverageSymbolUpdateEntity extends RiskSymbolLeverageSymbolAddEntity {
    private Long id;
}
