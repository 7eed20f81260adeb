/*
 * Approval decision for an agent balance transfer: id, status and approveDesc.
 */
package com.crm.rely.backend.core.entity.ib.balance;

import lombok.Data;

@Data
public class AgentBalanceTransferApproveEntity {
    private Long id;
    private Integer status;
    private String approveDesc;
}
