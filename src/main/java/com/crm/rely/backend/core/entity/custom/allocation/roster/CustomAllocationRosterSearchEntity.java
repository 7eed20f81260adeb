/*
 * Optional filters over BasePageEntity; without callSuper, Lombok's equals and hashCode compare
 * only the three fields declared here.
 */
package com.crm.rely.backend.core.entity.custom.allocation.roster;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;

@Data
public class CustomAllocationRosterSearchEntity extends BasePageEntity {
    private String email;
    private String country;
    private Long allocationAgentId;
}
