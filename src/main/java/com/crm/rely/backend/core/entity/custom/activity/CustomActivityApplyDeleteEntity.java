package com.crm.rely.backend.core.entity.custom.activity;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class CustomActivityApplyDeleteEntity {
    @NotNull(message = "id_not_null")
    private Long ids;
}
