/*
 * Paging query filtered by platform only; because callSuper is true, equals and hashCode also
 * compare the inherited BasePageEntity state.
 */
package com.crm.rely.backend.core.entity.risk.symbol.gtc.pending.scheduled;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RiskSymbolGtcPendingScheduledSearchEntity extends BasePageEntity {
    private String platform;
}
