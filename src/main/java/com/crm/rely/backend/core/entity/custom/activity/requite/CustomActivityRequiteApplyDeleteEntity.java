package com.crm.rely.backend.core.entity.custom.activity.requite;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class CustomActivityRequiteApplyDeleteEntity {
    @NotNull(message = "id_not_null")
    private Long ids;
}
