package com.crm.rely.backend.core.entity.custom.activity.give;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class CustomActivityGiveDeleteEntity {
    @NotNull(message = "id_not_null")
    private Long ids;
}
