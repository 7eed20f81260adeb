/*
 * A required id with an optional status and approveDesc, unlike the manager variant, where the
 * status is mandatory.
 */
package com.crm.rely.backend.core.entity.finance.withdraw;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class FinanceWithdrawApproveSalesEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    private Integer status;
    private String approveDesc;
}
