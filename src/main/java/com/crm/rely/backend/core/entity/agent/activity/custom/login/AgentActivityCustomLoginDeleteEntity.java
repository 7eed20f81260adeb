/*
 * Batch delete of activity cId entries; ids must be a non-empty list.
 */
package com.crm.rely.backend.core.entity.agent.activity.custom.login;

import java.util.List;
import javax.validation.constraints.NotEmpty;
import lombok.Data;

@Data
public class AgentActivityCustomLoginDeleteEntity {
    @NotEmpty(message = "ids_not_null")
    private List<Long> ids;
}
