/*
 * Holds four unvalidated values; number is an Integer, so it can be null instead of zero.
 */
package com.crm.rely.backend.core.entity.custom.allocation.roster;

import lombok.Data;

@Data
public class CustomAllocationRosterClickEntity {
    private String country;
    private String ibNo;
    private Long agentId;
    private Integer number;
}
