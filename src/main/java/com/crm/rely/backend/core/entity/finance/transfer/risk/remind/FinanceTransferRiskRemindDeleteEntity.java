/*
 * Ids list validated by @NotEmpty, which fails with ids_not_null when the list is null or empty.
 */
package com.crm.rely.backend.core.entity.finance.transfer.risk.remind;

import java.util.List;
import javax.validation.constraints.NotEmpty;
import lombok.Data;

@Data
public class FinanceTransferRiskRemindDeleteEntity {
    @NotEmpty(message = "ids_not_null")
    private List<Long> ids;
}
