/*
 * Paging query filtered by platform, group code and status; because callSuper is true, equals and
 * hashCode also compare the inherited BasePageEntity state.
 */
package com.crm.rely.backend.core.entity.risk.leverage.group;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RiskLeverageGroupSearchPageEntity extends BasePageEntity {
    private String platform;
    private String groupCode;
    private Integer status;
}
