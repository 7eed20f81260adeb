/*
 * Paging query filtered by platform and group code; because callSuper is true, equals and hashCode
 * also compare the inherited BasePageEntity state.
 */
package com.crm.rely.backend.core.entity.risk.close.trade.group;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RiskCloseTradeGroupSearchPageEntity extends BasePageEntity {
    private String platform;
    private String groupCode;
}
