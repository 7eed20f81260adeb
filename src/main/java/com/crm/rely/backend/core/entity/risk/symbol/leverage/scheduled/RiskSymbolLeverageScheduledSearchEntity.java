/*
 * Paging query filtered by platform only; because callSuper is true, equals and hashCode also
 * weigh the inherited BasePageEntity state.
 */
package com.crm.rely.backend.core.entity.risk.symbol.leverage.scheduled;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RiskSymbolLeverageScheduledSearchEntity extends BasePageEntity {
    private String platform;
}
