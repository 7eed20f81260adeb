/*
 * Paged search filter narrowing records by symbolId and by symbol, both optional, layered on
 * BasePageEntity's fields.
 */
package com.crm.rely.backend.core.entity.risk.symbol.record;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RiskSymbolRecordSearchPageEntity extends BasePageEntity {
    private Long symbolId;
    private String symbol;
}
