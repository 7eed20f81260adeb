/*
 * Paging query filtered by type, platform and group code; because callSuper is true, equals and
 * hashCode also compare the inherited BasePageEntity state.
 */
package com.crm.rely.backend.core.entity.risk.group.type.group;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RiskGroupTypeGroupSearchPageEntity extends BasePageEntity {
    private Integer type;
    private String platform;
    private String groupCode;
}
