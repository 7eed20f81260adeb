/*
 * Holds a countrys list and an ibNo; neither is validated, so either may be null.
 */
package com.crm.rely.backend.core.entity.custom.allocation.roster;

import lombok.Data;

import java.util.List;

@Data
public class CustomAllocationRosterClickByCountrysEntity {
    private List<String> countrys;
    private String ibNo;
}
