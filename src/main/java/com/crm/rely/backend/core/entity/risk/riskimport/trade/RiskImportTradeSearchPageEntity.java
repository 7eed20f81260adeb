/*
 * Paging query filtered by name and platform; because callSuper is true, equals and hashCode also
 * compare the inherited BasePageEntity state.
 */
package com.crm.rely.backend.core.entity.risk.riskimport.trade;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RiskImportTradeSearchPageEntity extends BasePageEntity {
    private String name;
    private String platform;
}
