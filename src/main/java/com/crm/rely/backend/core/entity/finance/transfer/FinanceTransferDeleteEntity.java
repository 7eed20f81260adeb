package com.crm.rely.backend.core.entity.finance.transfer;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class FinanceTransferDeleteEntity {
    @NotNull(message = "id_not_null")
    private Long ids;
}
