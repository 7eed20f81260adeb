/*
 * Search filter by platform and symbol, added to the fields of BasePageEntity; equals and hashCode
 * include the inherited fields because callSuper is true.
 */
package com.crm.rely.backend.core.entity.risk.symbol.leverage.symbol;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RiskSymbolLeverageSymbolSearchEntity extends BasePageEntity {
    private String platform;
    private String symbol;
}
