/*
 * Requires id and withdrawStatus, and a missing withdrawStatus reports status_not_null.
 * ApproveDesc is optional.
 */
package com.crm.rely.backend.core.entity.finance.withdraw;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class FinanceWithdrawApproveManagerEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    @NotNull(message = "status_not_null")
    private Integer withdrawStatus;
    private String approveDesc;
}
