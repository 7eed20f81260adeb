/*
 * Carries ids that validation requires to be non-empty, reporting ids_not_null.
 */
package com.crm.rely.backend.core.entity.custom.allocation.roster.scheduled;

import lombok.Data;

import java.util.List;
import javax.validation.constraints.NotEmpty;

@Data
public class CustomAllocationRosterScheduledDeleteEntity {
    @NotEmpty(message = "ids_not_null")
    private List<Long> ids;
}
