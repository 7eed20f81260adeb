package com.crm.rely.backend.core.entity.custom.activity.surplus;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class CustomActivitySurplusExcludeDeleteEntitys {
    @NotNull(message = "id_not_null")
    private Long ids;
}
