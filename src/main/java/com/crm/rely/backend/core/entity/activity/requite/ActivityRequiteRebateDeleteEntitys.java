package com.crm.rely.backend.core.entity.activity.requite;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class ActivityRequiteRebateDeleteEntitys {
    @NotNull(message = "id_not_null")
    private Long ids;
}
