/*
 * Paging query filtered by platform, login and status; because callSuper is true, equals and
 * hashCode also compare the inherited BasePageEntity state.
 */
package com.crm.rely.backend.core.entity.risk.leverage.login;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RiskLeverageLoginSearchPageEntity extends BasePageEntity {
    private String platform;
    private Long login;
    private Integer status;
}
