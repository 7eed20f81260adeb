/*
 * Filters by activityId and country on top of BasePageEntity paging. equals and hashCode include
 * the inherited paging fields.
 */
package com.crm.rely.backend.core.entity.web.activity.country;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class WebActivityCountrySearchEntity extends BasePageEntity {
    private Long activityId;
    private String country;
}
