/*
 * Single-record add: the record fields plus the symbolId that the batch form carries once on its
 * wrapper.
 */
package com.crm.rely.backend.core.entity.risk.symbol.record;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RiskSymbolRecordAddSingleEntity extends RiskSymbolRecordAddEntity {
    private Long symbolId;
}
