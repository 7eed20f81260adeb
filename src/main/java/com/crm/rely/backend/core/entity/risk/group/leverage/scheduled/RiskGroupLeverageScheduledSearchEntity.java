/*
 * Paging query filtered by platform and group code; because callSuper is true, equals and hashCode
 * also compare the inherited BasePageEntity state as well.
 */
package com.crm.rely.backend.core.entity.risk.group.leverage.scheduled;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RiskGroupLeverageScheduledSearchEntity extends BasePageEntity {
    private String platform;
    private String groupCode;
}
