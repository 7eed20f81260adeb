/*
 * Optional name and country filters over BasePageEntity; without callSuper, equals and hashCode
 * ignore the inherited fields.
 */
package com.crm.rely.backend.core.entity.custom.allocation.roster.area;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;

@Data
public class CustomAllocationRosterAreaSearchEntity extends BasePageEntity {
    private String name;
    private String country;
}
