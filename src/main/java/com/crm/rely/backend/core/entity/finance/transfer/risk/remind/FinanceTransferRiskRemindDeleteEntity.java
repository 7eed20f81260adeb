package com.crm.rely.backend.core.entity.finance.transfer.risk.remind;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class FinanceTransferRiskRemindDeleteEntity {
    @NotNull(message = "id_not_null")
    private Long ids;
}
