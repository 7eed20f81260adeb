package com.crm.rely.backend.core.entity.finance.synonym.transfer;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class FinanceSynonymTransferDeleteEntity {
    @NotNull(message = "id_not_null")
    private Long ids;
}
