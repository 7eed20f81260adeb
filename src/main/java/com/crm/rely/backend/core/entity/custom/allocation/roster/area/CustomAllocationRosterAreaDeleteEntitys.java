/*
 * Carries ids that validation rejects when null or empty, reporting ids_not_null.
 */
package com.crm.rely.backend.core.entity.custom.allocation.roster.area;

import lombok.Data;

import java.util.List;
import javax.validation.constraints.NotEmpty;

@Data
public class CustomAllocationRosterAreaDeleteEntitys {
    @NotEmpty(message = "ids_not_null")
    private List<Long> ids;
}
