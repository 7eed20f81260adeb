/*
 * Optional name and weekday filters over BasePageEntity; without callSuper, equals and hashCode
 * skip inherited fields.
 */
package com.crm.rely.backend.core.entity.custom.allocation.roster.scheduled;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;

@Data
public class CustomAllocationRosterScheduledSearchEntity extends BasePageEntity {
    private String name;
    private Integer weekday;
}
