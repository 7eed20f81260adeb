/*
 * Batch delete of activity enrollments; validation rejects a null or empty ids list.
 */
package com.crm.rely.backend.core.entity.agent.activity.enroll;

import java.util.List;
import javax.validation.constraints.NotEmpty;
import lombok.Data;

@Data
public class AgentActivityEnrollDeleteEntity {
    @NotEmpty(message = "ids_not_null")
    private List<Long> ids;
}
