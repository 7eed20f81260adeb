/*
 * Pairs one ibNo with a list of country rule entity objects taken straight from the entity
 * package. Equality of this DTO therefore depends on that entity's own equals.
 */
package com.crm.rely.backend.core.dto.custom.allocation.roster.scheduled;

import com.crm.rely.backend.core.entity.custom.allocation.roster.scheduled.CustomAllocationRosterScheduledRuleCountryEntity;
import lombok.Data;

import java.util.List;

@Data
public class CustomAllocationRosterScheduledRuleDto {
    private String ibNo;
    private List<CustomAllocationRosterScheduledRuleCountryEntity> ruleCountrys;
}
