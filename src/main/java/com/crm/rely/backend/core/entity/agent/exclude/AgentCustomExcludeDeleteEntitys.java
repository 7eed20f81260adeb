package com.crm.rely.backend.core.entity.agent.exclude;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class AgentCustomExcludeDeleteEntitys {
    @NotNull(message = "id_not_null")
    private Long ids;
}
