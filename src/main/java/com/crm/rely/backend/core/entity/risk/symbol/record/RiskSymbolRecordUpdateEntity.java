/*
 * Update input: the record fields plus the row id; it extends RiskSymbolRecordAddEntity rather
 * than the single-add entity, so it carries no symbolId.
 */
package com.crm.rely.backend.core.entity.risk.symbol.record;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RiskSymbolRecordUpdateEntity extends RiskSymbolRecordAddEntity {
    private Long id;
}
