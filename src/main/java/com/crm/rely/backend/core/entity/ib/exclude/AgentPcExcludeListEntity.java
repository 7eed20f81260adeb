/*
 * Paging filter for exclusion entries by ibNo; equality includes the inherited paging fields as
 * well.
 */
package com.crm.rely.backend.core.entity.ib.exclude;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AgentPcExcludeListEntity extends BasePageEntity {
    private String ibNo;
}
