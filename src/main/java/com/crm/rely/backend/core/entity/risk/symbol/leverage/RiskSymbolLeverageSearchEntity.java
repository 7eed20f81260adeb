/*
 * Paging query filtered by platform and name; because callSuper is true, equals and hashCode also
 * compare the inherited BasePageEntity state.
 */
package com.crm.rely.backend.core.entity.risk.symbol.leverage;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RiskSymbolLeverageSearchEntity extends BasePageEntity {
    private String platform;
    private String name;
}
