/*
 * A trade row plus the id of the record to change; equals and hashCode cover the inherited row
 * fields too.
 */
package com.crm.rely.backend.core.entity.risk.riskimport.trade.record;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RiskImportTradeRecordUpdateEntity extends RiskImportTradeRecordAddEntity {
    private Long id;
}
