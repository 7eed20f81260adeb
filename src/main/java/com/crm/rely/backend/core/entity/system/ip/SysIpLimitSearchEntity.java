/*
 * Paged IP search filter. Its equals and hashCode also cover the inherited paging fields.
 */
package com.crm.rely.backend.core.entity.system.ip;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SysIpLimitSearchEntity extends BasePageEntity {
    private String ip;
}
