/*
 * Filters schedule records by areaId, allocationAgentId and status over BasePageEntity paging.
 * equals and hashCode include the inherited fields.
 */
package com.crm.rely.backend.core.entity.web.activity.oc;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class WebActivityOcScheduledSearchEntity extends BasePageEntity {
    private Long areaId;
    private Long allocationAgentId;
    private Integer status;
}
