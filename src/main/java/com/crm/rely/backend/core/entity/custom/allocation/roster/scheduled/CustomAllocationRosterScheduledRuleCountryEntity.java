/*
 * Wraps a single country string with no constraint.
 */
package com.crm.rely.backend.core.entity.custom.allocation.roster.scheduled;

import lombok.Data;

@Data
public class CustomAllocationRosterScheduledRuleCountryEntity {
    private String country;
}
