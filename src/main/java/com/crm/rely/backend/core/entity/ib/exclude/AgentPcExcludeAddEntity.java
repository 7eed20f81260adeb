/*
 * Input for adding an exclusion entry: an ib number and a remark.
 */
package com.crm.rely.backend.core.entity.ib.exclude;

import lombok.Data;

@Data
public class AgentPcExcludeAddEntity {
    private String ibNo;
    private String remark;
}
