package com.crm.rely.backend.core.entity.custom.activity.midyear.ten.percent.give.agent;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class CustomActivityMidyearTenPercentGiveAgentDeleteEntity {
    @NotNull(message = "id_not_null")
    private Long ids;
}
