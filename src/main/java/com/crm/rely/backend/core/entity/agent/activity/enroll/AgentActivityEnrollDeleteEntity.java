package com.crm.rely.backend.core.entity.agent.activity.enroll;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class AgentActivityEnrollDeleteEntity {
    @NotNull(message = "id_not_null")
    private Long ids;
}
