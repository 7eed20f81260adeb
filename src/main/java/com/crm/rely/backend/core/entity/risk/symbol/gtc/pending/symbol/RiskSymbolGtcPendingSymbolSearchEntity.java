/*
 * Paging query filtered by platform and symbol; because callSuper is true, equals and hashCode
 * also compare the inherited BasePageEntity state.
 */
package com.crm.rely.backend.core.entity.risk.symbol.gtc.pending.symbol;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RiskSymbolGtcPendingSymbolSearchEntity extends BasePageEntity {
    private String platform;
    private String symbol;
}
