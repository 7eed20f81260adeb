/*
 * Carries ids that validation requires to be non-empty; no upper bound is set on the list size.
 */
package com.crm.rely.backend.core.entity.custom.activity.hundred.agent;

import java.util.List;
import javax.validation.constraints.NotEmpty;
import lombok.Data;

@Data
public class CustomActivityHundredAgentDeleteEntity {
    @NotEmpty(message = "ids_not_null")
    private List<Long> ids;
}
