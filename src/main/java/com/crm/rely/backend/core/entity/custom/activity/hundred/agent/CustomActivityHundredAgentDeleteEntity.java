package com.crm.rely.backend.core.entity.custom.activity.hundred.agent;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class CustomActivityHundredAgentDeleteEntity {
    @NotNull(message = "id_not_null")
    private Long ids;
}
