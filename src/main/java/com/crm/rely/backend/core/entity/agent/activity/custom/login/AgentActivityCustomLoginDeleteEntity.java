package com.crm.rely.backend.core.entity.agent.activity.custom.login;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class AgentActivityCustomLoginDeleteEntity {
    @NotNull(message = "id_not_null")
    private Long ids;
}
