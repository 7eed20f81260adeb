/*
 * Holds the ids list, which validation rejects when null or empty using ids_not_null; its elements
 * are not checked.
 */
package com.crm.rely.backend.core.entity.custom.activity.hundred.elite.agent;

import java.util.List;
import javax.validation.constraints.NotEmpty;
import lombok.Data;

@Data
public class CustomActivityHundredEliteAgentDeleteEntity {
    @NotEmpty(message = "ids_not_null")
    private List<Long> ids;
}
