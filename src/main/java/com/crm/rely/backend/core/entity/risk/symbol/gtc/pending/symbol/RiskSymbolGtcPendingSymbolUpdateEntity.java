/*
 * Adds the id of the record to change to the platform and symbol fields; equals and hashCode cover
 * the inherited fields too.
 */
package com.crm.rely.backend.core.entity.risk.symbol.gtc.pending.symbol;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RiskSymbolGtcPendingSymbolUpdateEntity extends RiskSymbolGtcPendingSymbolAddEntity {
    private Long id;
}
