/*
 * An id and status pair with no validation constraints at all.
 */
package com.crm.rely.backend.core.entity.finance.transfer.risk.remind;

import lombok.Data;

@Data
public class FinanceTransferRiskRemindApproveEntity {
    private Long id;
    private Integer status;
}
