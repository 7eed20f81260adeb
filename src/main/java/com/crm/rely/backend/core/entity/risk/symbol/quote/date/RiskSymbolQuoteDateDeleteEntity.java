/*
 * Carries the ids of quote-date rows to delete, with no validation annotation on the list.
 */
package com.crm.rely.backend.core.entity.risk.symbol.quote.date;

import java.util.List;

import lombok.Data;

@Data
public class RiskSymbolQuoteDateDeleteEntity {
    private List<Long> ids;
}
