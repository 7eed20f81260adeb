/*
 * Paging query filtered by platform, group code and symbol; because callSuper is true, equals and
 * hashCode also compare the inherited BasePageEntity state.
 */
package com.crm.rely.backend.core.entity.risk.group.leverage.symbol;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RiskGroupLeverageSymbolSearchEntity extends BasePageEntity {
    private String platform;
    private String groupCode;
    private String symbol;
}
