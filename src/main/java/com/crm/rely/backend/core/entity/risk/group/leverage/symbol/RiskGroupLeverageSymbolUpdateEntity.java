/*
 * Adds the id of the record to change to all the add-request fields; equals and hashCode cover
 * those inherited fields too.
 */
package com.crm.rely.backend.core.entity.risk.group.leverage.symbol;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RiskGroupLeverageSymbolUpdateEntity extends RiskGroupLeverageSymbolAddEntity {
    private Long id;
}
