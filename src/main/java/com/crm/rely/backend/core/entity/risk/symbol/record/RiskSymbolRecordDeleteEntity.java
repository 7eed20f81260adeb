/*
 * Carries the ids of symbol records to delete; the list has no validation annotation.
 */
package com.crm.rely.backend.core.entity.risk.symbol.record;

import java.util.List;

import lombok.Data;

@Data
public class RiskSymbolRecordDeleteEntity {
    private List<Long> ids;
}
