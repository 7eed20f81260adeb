/*
 * Paging query filtered by platform, name and status; because callSuper is true, equals and
 * hashCode also compare the inherited BasePageEntity state.
 */
package com.crm.rely.backend.core.entity.risk.symbol.gtc.pending;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RiskSymbolGtcPendingSearchEntity extends BasePageEntity {
    private String platform;
    private String name;
    private Integer status;
}
