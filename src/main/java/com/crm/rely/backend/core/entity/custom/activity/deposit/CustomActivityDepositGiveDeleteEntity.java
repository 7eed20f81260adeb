package com.crm.rely.backend.core.entity.custom.activity.deposit;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class CustomActivityDepositGiveDeleteEntity {
    @NotNull(message = "id_not_null")
    private Long ids;
}
