package com.crm.rely.backend.core.entity.finance.rate;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class FinanceRateDeleteEntity {
    @NotNull(message = "id_not_null")
    private Long ids;
    private String email;
    private String emailCode;
}
