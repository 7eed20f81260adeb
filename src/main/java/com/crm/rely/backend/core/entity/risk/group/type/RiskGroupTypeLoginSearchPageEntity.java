/*
 * Paging query filtered by type, platform and login; because callSuper is true, equals and
 * hashCode also compare the inherited BasePageEntity state.
 */
package com.crm.rely.backend.core.entity.risk.group.type;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RiskGroupTypeLoginSearchPageEntity extends BasePageEntity {
    private Integer type;
    private String platform;
    private Long login;
}
