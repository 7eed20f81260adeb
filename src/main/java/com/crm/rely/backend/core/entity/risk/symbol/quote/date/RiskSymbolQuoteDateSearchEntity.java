/*
 * Search filter by platform and symbol on top of BasePageEntity's fields; callSuper = true makes
 * equals and hashCode include those inherited fields.
 */
package com.crm.rely.backend.core.entity.risk.symbol.quote.date;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RiskSymbolQuoteDateSearchEntity extends BasePageEntity {
    private String platform;
    private String symbol;
}
