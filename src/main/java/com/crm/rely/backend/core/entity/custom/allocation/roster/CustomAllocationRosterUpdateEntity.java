/*
 * Pairs a list of ids with an allocationAgentId; neither carries a validation constraint.
 */
package com.crm.rely.backend.core.entity.custom.allocation.roster;

import lombok.Data;

import java.util.List;

@Data
public class CustomAllocationRosterUpdateEntity {
    private List<Long> ids;
    private Long allocationAgentId;
}
