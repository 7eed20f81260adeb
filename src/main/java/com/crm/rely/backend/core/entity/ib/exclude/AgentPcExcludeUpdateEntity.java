/*
 * Update input for one exclusion entry, found by id, with new ibNo and remark.
 */
package com.crm.rely.backend.core.entity.ib.exclude;

import lombok.Data;

@Data
public class AgentPcExcludeUpdateEntity {
    private Long id;
    private String ibNo;
    private String remark;
}
