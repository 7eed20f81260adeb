/*
 * Search filter by platform and symbol on top of BasePageEntity; equality includes the inherited
 * fields because callSuper is true.
 */
package com.crm.rely.backend.core.entity.risk.symbol.trader.date;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RiskSymbolTraderDateSearchEntity extends BasePageEntity {
    private String platform;
    private String symbol;
}
