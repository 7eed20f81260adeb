/*
 * Paging query filtered by platform and login; because callSuper is true, equals and hashCode also
 * weigh the inherited BasePageEntity state.
 */
package com.crm.rely.backend.core.entity.risk.copy.trade;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RiskCopyTradeSearchPageEntity extends BasePageEntity {
    private String platform;
    private Long login;
}
