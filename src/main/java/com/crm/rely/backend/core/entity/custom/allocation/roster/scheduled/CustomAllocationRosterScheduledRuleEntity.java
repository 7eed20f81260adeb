/*
 * Pairs an ibNo with a list of country wrappers; neither field is validated.
 */
package com.crm.rely.backend.core.entity.custom.allocation.roster.scheduled;

import lombok.Data;

import java.util.List;

@Data
public class CustomAllocationRosterScheduledRuleEntity {
    private String ibNo;
    private List<CustomAllocationRosterScheduledRuleCountryEntity> ruleCountrys;
}
