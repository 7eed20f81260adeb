/*
 * Same checks as the add form plus a required id: name must be non-blank, weekday non-null and
 * rules non-empty.
 */
package com.crm.rely.backend.core.entity.custom.allocation.roster.scheduled;

import lombok.Data;

import java.util.List;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

@Data
public class CustomAllocationRosterScheduledUpdateEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    @NotBlank(message = "name_not_null")
    private String name;
    @NotNull(message = "parameter_error")
    private Integer weekday;
    /**
     * Only the list size is checked; the rule elements carry no constraints of their own.
     */
    @NotEmpty(message = "parameter_error")
    private List<CustomAllocationRosterScheduledRuleEntity> rules;
}
