package com.crm.rely.backend.core.entity.custom.activity.hundred;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class CustomActivityHundredDeleteEntity {
    @NotNull(message = "id_not_null")
    private Long ids;
}
