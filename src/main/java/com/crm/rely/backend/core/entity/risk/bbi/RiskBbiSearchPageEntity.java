/*
 * Paging search for Bbi entries by platform and login; inherited paging fields are part of
 * equality.
 */
package com.crm.rely.backend.core.entity.risk.bbi;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RiskBbiSearchPageEntity extends BasePageEntity {
    private String platform;
    private Long login;
}
