/*
 * Approval input for an agent application: target id, new status and approveDesc.
 */
package com.crm.rely.backend.core.entity.ib.apply;

import lombok.Data;

@Data
public class AgentApplyApproveEntity {
    private Long id;
    private Integer status;
    private String approveDesc;
}
